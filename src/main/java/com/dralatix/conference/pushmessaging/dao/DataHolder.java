/*
 * Carries one notification-center message to PushMessageDAOImpl, which reads its package-private
 * fields and stores each one in a column of the same name. Values are set one at a time on the
 * Builder and copied once into final fields by build(). A Builder can be reused, and later changes
 * to it do not reach holders already built.
 */
package com.dralatix.conference.pushmessaging.dao;

/**
 * A message for the notification center. Type 0 is a push message, 1 an event reminder, 4 a
 * meeting reminder.
 */
public class DataHolder {

    /**
     * These fields are package-private so that the DAO in this package can read them without
     * getters.
     */
    final String uuid;
    final String payload;
    final String message;
    final String timestamp;
    final String pushMessageId;
    final String eventName;
    final int type;
    final String deeplinkUri;

    private DataHolder(Builder builder) {
        uuid = builder.uuid;
        payload = builder.payload;
        message = builder.message;
        timestamp = builder.timestamp;
        pushMessageId = builder.pushMessageId;
        eventName = builder.eventName;
        type = builder.type;
        deeplinkUri = builder.deeplinkUri;
    }

    public static class Builder {

        private String uuid;
        private String payload;
        private String message;
        private String timestamp;
        private String pushMessageId;
        private String eventName;
        /**
         * Left unset, type stays 0, which marks a push message.
         */
        private int type;
        private String deeplinkUri;

        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder payload(String payload) {
            this.payload = payload;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        /**
         * Milliseconds since the epoch.
         */
        public Builder timestamp(long timestamp) {
            // Stored as its decimal text, so 1500 becomes "1500".
            return timestamp(String.valueOf(timestamp));
        }

        public Builder timestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder pushMessageId(String pushMessageId) {
            this.pushMessageId = pushMessageId;
            return this;
        }

        public Builder eventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder deeplinkUri(String deeplinkUri) {
            this.deeplinkUri = deeplinkUri;
            return this;
        }

        public DataHolder build() {
            return new DataHolder(this);
        }
    }
}
