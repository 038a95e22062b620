CREATE TABLE analytics (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    componentType TEXT,
    objectId TEXT,
    condition TEXT,
    element TEXT,
    timestamp INTEGER
);
CREATE TABLE events (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    eventId TEXT UNIQUE,
    parentEventId TEXT,
    title TEXT,
    eventDate TEXT,
    startTime TEXT,
    endTime TEXT,
    location TEXT
);
CREATE TABLE meetings (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    meetingId TEXT UNIQUE,
    meetingDate TEXT,
    location TEXT
);
CREATE TABLE my_schedule (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    objectId TEXT,
    objectType TEXT,
    attendeeId TEXT,
    title TEXT,
    startTime TEXT,
    endTime TEXT,
    readOnly INTEGER NOT NULL DEFAULT 0
);
CREATE TABLE push_messages (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    uuid TEXT,
    payload TEXT,
    message TEXT,
    timestamp TEXT,
    pushMessageId TEXT,
    eventName TEXT,
    type INTEGER,
    deeplinkUri TEXT
);
CREATE TABLE container_quick_events (
    appID TEXT,
    uuid TEXT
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
CREATE TABLE galleries (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    userGallery INTEGER NOT NULL DEFAULT 0
);
CREATE TABLE photos (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    galleryId INTEGER,
    pictureUri TEXT,
    caption TEXT,
    rotation INTEGER
);
