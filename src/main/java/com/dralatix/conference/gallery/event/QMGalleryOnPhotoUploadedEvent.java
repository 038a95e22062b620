package com.dralatix.conference.gallery.event;

/**
 * Posted on the event bus when the user's photo has been stored in their gallery.
 */
public class QMGalleryOnPhotoUploadedEvent {
}
