CREATE TABLE analytics (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    componentType TEXT,
    objectId TEXT,
    condition TEXT,
    element TEXT,
    timestamp INTEGER
);
