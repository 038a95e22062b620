CREATE TABLE analytics (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    componentType TEXT,
    objectId TEXT,
    condition TEXT,
    element TEXT,
    timestamp INTEGER
);

CREATE TABLE social_status (
    componentName TEXT,
    objectId TEXT,
    likeCount INTEGER,
    commentCount INTEGER,
    likeStatus INTEGER,
    UNIQUE (componentName, objectId)
);

CREATE TABLE social_likes (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    componentName TEXT,
    objectId TEXT,
    userName TEXT
);

CREATE TABLE social_comments (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    componentName TEXT,
    objectId TEXT,
    author TEXT,
    text TEXT
);

CREATE TABLE posts (
    text TEXT,
    pictureUri TEXT,
    rotation INTEGER,
    time INTEGER
);
