/*
 * Runs two Robolectric checks on the API layer. The first syncs likes for two bases and checks
 * that each base's server counts land only in its own table. The second captures a request made
 * through the shared Retrofit client and checks that its Authorization header decrypts to the
 * access token.
 */
package com.pelravo.srfinder.api;

import static org.junit.Assert.assertEquals;

import com.pelravo.srfinder.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @Test
    public void likesSyncWritesEachBaseIntoItsOwnTable() throws Exception {
        // Records one like for id 1 in base saskinbase, so the sync below has a server count for
        // that id.
        AppHost.api().setData("salikes", "1", "saskinbase").execute();
        // The integer picks the base. The assertions below expect 1 to feed skins_id and 2 to feed
        // cars_id.
        ControllerApi.getAllLikes(RuntimeEnvironment.getApplication(), 1);
        ControllerApi.getAllLikes(RuntimeEnvironment.getApplication(), 2);
        // The tables are read only after awaitServer, so results from both syncs can land first.
        AppHost.awaitServer();

        // The expected value is read back from the server, not fixed, because the server keeps its
        // counts from earlier calls.
        assertEquals(String.valueOf(AppHost.serverLikes("saskinbase", "1")), AppHost.read("skins_id", "1", "likes_count"));
        // No vehicle 1 is liked on the server, so cars_id keeps its count.
        assertEquals("25", AppHost.read("cars_id", "1", "likes_count"));
    }

    @Test
    public void everyCallCarriesTheTokenEncryptedWithTheSecret() throws Exception {
        // A one-element array lets the lambda store the request, since a lambda may only capture
        // effectively final locals.
        Request[] sent = new Request[1];
        // Interceptors added here run after the client's own application interceptors, so
        // chain.request() already carries any header those add. The made-up 200 keeps the call off
        // the network.
        OkHttpClient client = ((OkHttpClient) ApiClient.getApiClient().callFactory()).newBuilder()
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "")).build();
                })
                .build();
        client.newCall(new Request.Builder().url(ApiClient.getApiClient().baseUrl().url()).build()).execute();

        // The SHA-256 of the secret gives a 32-byte key, so this is AES-256.
        byte[] key = MessageDigest.getInstance("SHA-256").digest("YOUR_SECRET".getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        // The header is Base64 of the ciphertext. If the key or IV differ, doFinal throws a
        // padding error, and if the header is absent, decode fails on null; either way the test
        // fails.
        byte[] token = cipher.doFinal(Base64.getDecoder().decode(sent[0].header("Authorization")));
        assertEquals("YOUR_ACCESS_TOKEN", new String(token, StandardCharsets.UTF_8));
    }
}
