-- The bundled database src/main/assets/srf.sqlite, made with:
--   rm -f src/main/assets/srf.sqlite && sqlite3 src/main/assets/srf.sqlite < srf.sql
-- Tables and columns are those DBHelper and the adapters name; a few rows each.

CREATE TABLE image_objects (_id INTEGER PRIMARY KEY, name TEXT, text TEXT);
INSERT INTO image_objects (name, text) VALUES
    ('1210.jpg', 'Briefcase'),
    ('1239.jpg', 'Info icon'),
    ('1550.jpg', 'Money bag');

CREATE TABLE skins_id (_id INTEGER PRIMARY KEY, name TEXT, tag TEXT, img TEXT, category INTEGER,
    favorites INTEGER, likes INTEGER, likes_count INTEGER, nomer TEXT, sex INTEGER, model TEXT,
    view_category TEXT, category_en TEXT, category_es TEXT);
INSERT INTO skins_id (name, tag, img, category, favorites, likes, likes_count, nomer, sex, model,
    view_category, category_en, category_es) VALUES
    ('Carl Johnson', 'cj carl johnson 0', '0.png', 1, 1, 0, 12, '0', 1, 'cj', 'Главные', 'Main', 'Principales'),
    ('Big Smoke', 'big smoke 269', '269.png', 1, 1, 1, 30, '269', 1, 'smoke', 'Главные', 'Main', 'Principales'),
    ('Police officer', 'police cop 280', '280.png', 2, 0, 0, 7, '280', 1, 'lapd1', 'Полиция', 'Police', 'Policía'),
    ('Beach visitor', 'beach girl 138', '138.png', 3, 0, 0, 3, '138', 2, 'wfybe', 'Пляж', 'Beach', 'Playa');

CREATE TABLE skins_id_mta (_id INTEGER PRIMARY KEY, name TEXT, tag TEXT, img TEXT, category INTEGER,
    favorites INTEGER, likes INTEGER, likes_count INTEGER, nomer TEXT, sex INTEGER, model TEXT,
    view_category TEXT, category_en TEXT, category_es TEXT);
INSERT INTO skins_id_mta (name, tag, img, category, favorites, likes, likes_count, nomer, sex, model,
    view_category, category_en, category_es) VALUES
    ('Stunt rider', 'stunt rider 310', '310.png', 4, 0, 0, 0, '310', 1, 'stunt', 'Трюкачи', 'Stunts', 'Acrobacias');

CREATE TABLE cars_id (_id INTEGER PRIMARY KEY, id TEXT, findtag TEXT, name TEXT, img TEXT,
    spinner_id INTEGER, spinner_id2 INTEGER, favorites INTEGER, likes INTEGER, likes_count INTEGER,
    model TEXT, tuning TEXT, category TEXT, category_en TEXT, category_es TEXT);
INSERT INTO cars_id (id, findtag, name, img, spinner_id, spinner_id2, favorites, likes, likes_count,
    model, tuning, category, category_en, category_es) VALUES
    ('411', 'infernus 411 sport', 'Infernus', '411.png', 1, 1, 1, 1, 25, 'infernus', 'yes', 'Спорт', 'Sport', 'Deportivos'),
    ('596', 'police car 596 lspd', 'Police LS', '596.png', 2, 1, 1, 0, 9, 'copcarla', 'no', 'Служебные', 'Service', 'Servicio'),
    ('522', 'nrg 522 bike', 'NRG-500', '522.png', 3, 2, 0, 0, 14, 'nrg500', 'no', 'Мотоциклы', 'Bikes', 'Motos');

CREATE TABLE idlistmenu (_id INTEGER PRIMARY KEY, name TEXT);
INSERT INTO idlistmenu (name) VALUES ('Skins'), ('Vehicles'), ('Objects');

CREATE TABLE colors (_id INTEGER PRIMARY KEY, name TEXT);
INSERT INTO colors (name) VALUES ('#000000'), ('#F5F5F5'), ('#2A77A1');

CREATE TABLE objmenu (_id INTEGER PRIMARY KEY, name TEXT);
INSERT INTO objmenu (name) VALUES ('Furniture'), ('Pickups');

CREATE TABLE objects (_id INTEGER PRIMARY KEY, name TEXT, number TEXT, objmenu INTEGER);
INSERT INTO objects (name, number, objmenu) VALUES
    ('Sofa', '1702', 1), ('Table', '2115', 1), ('Health', '1240', 2);

CREATE TABLE weapons (_id INTEGER PRIMARY KEY, id TEXT, name TEXT, namer TEXT, tag TEXT, img TEXT,
    model TEXT);
INSERT INTO weapons (id, name, namer, tag, img, model) VALUES
    ('24', 'Desert Eagle', 'Дигл', 'desert eagle deagle 24', '24.png', '348'),
    ('31', 'M4', 'М4', 'm4 rifle 31', '31.png', '356');

CREATE TABLE roleplay (_id INTEGER PRIMARY KEY, name TEXT, name_en TEXT, tag TEXT, text TEXT,
    text_en TEXT, text_es TEXT);
INSERT INTO roleplay (name, name_en, tag, text, text_en, text_es) VALUES
    ('ДМ', 'DM', 'dm deathmatch', 'Убийство без причины.', 'Killing without a reason.', 'Matar sin motivo.'),
    ('ПГ', 'PG', 'pg powergaming', 'Нереальные действия.', 'Unrealistic actions.', 'Acciones irreales.');

CREATE TABLE weather (_id INTEGER PRIMARY KEY, name TEXT, morning TEXT, day TEXT, evening TEXT,
    night TEXT);
INSERT INTO weather (name, morning, day, evening, night) VALUES
    ('0', '0m.jpg', '0d.jpg', '0e.jpg', '0n.jpg'),
    ('8', '8m.jpg', '8d.jpg', '8e.jpg', '8n.jpg');

CREATE TABLE cheats_sp (_id INTEGER PRIMARY KEY, name TEXT, text TEXT, text_en TEXT, text_es TEXT,
    img TEXT, tag TEXT);
INSERT INTO cheats_sp (name, text, text_en, text_es, img, tag) VALUES
    ('HESOYAM', 'Здоровье, броня, деньги', 'Health, armour, money', 'Salud, blindaje, dinero', 'hesoyam.png', 'hesoyam health money'),
    ('AEZAKMI', 'Без розыска', 'Never wanted', 'Sin búsqueda', 'aezakmi.png', 'aezakmi wanted police');

CREATE TABLE colors_favorite (_id INTEGER PRIMARY KEY, name TEXT, color TEXT);
INSERT INTO colors_favorite (name, color) VALUES
    ('Sky', '#2A77A1'),
    ('Grass', '#3E8E41'),
    ('Night', '#FF1B1B1B');

CREATE TABLE interiors (_id INTEGER PRIMARY KEY, name TEXT, name_en TEXT, img TEXT, id TEXT,
    cordinates TEXT);
INSERT INTO interiors (name, name_en, img, id, cordinates) VALUES
    ('Дом Си-Джея', 'CJ''s house', 'cj.jpg', '3', '2496.0, -1692.0, 1014.7'),
    ('Полиция ЛС', 'LS police', 'lspd.jpg', '6', '246.8, 62.3, 1003.6');
