/*
 * Maps a set of property names to int ids, one constant per name. The ids run from 0 through 50
 * with no gaps and no repeats, so each name can be told apart by its number alone. Only names and
 * values are defined here, with no behavior.
 */
package com.dralatix.conference13;

/**
 * Holds only static constants and is never instantiated for state; any code that compares against
 * these ids depends on the values staying the same.
 */
public class BR {
  /**
   * The lowest id, 0, is kept for the name "_all" and not for any single property.
   */
  public static final int _all = 0;

  public static final int imageVisibility = 1;

  public static final int speakerVisibility = 2;

  /**
   * "styleSheet" here and "stylesheet" at 12 differ only in case, yet each gets its own id.
   */
  public static final int styleSheet = 3;

  public static final int likeCount = 4;

  public static final int galleryDetailsFragment = 5;

  public static final int subSessionMargin = 6;

  public static final int speakOutCount = 7;

  public static final int galleryComponent = 8;

  public static final int flagVisibility = 9;

  public static final int watcher = 10;

  public static final int postPhotoIconVisibility = 11;

  public static final int stylesheet = 12;

  public static final int isAbleToSeeComments = 13;

  public static final int isAbleToSeeWhoLikes = 14;

  public static final int uploadFragment = 15;

  public static final int socialStatus = 16;

  public static final int speakOutWidget = 17;

  public static final int textColor = 18;

  public static final int commentCount = 19;

  public static final int postPhotoIcon = 20;

  public static final int flagStatus = 21;

  public static final int contentFlag = 22;

  public static final int isInMySchedule = 23;

  public static final int likeButtonContentDescription = 24;

  public static final int speakOutTopicWidget = 25;

  public static final int commentButtonContentDescription = 26;

  public static final int content = 27;

  public static final int isLikesEnabled = 28;

  public static final int statusObject = 29;

  public static final int isCommentsEnabled = 30;

  public static final int likeStatus = 31;

  public static final int ownerVisibility = 32;

  public static final int speakOutStatus = 33;

  public static final int hintTextColor = 34;

  public static final int socialWidget = 35;

  public static final int speakOutComponent = 36;

  public static final int contentLengthColor = 37;

  public static final int backgroundColor = 38;

  public static final int imageBitmap = 39;

  public static final int rotation = 40;

  public static final int contentHint = 41;

  public static final int imageMaxHeight = 42;

  public static final int imageMaxWidth = 43;

  public static final int fragment = 44;

  public static final int hintText = 45;

  public static final int textInputWidget = 46;

  public static final int feedWidget = 47;

  public static final int socialComponent = 48;

  public static final int contentLength = 49;

  /**
   * The highest id; a new name would take 51 to keep the run unbroken.
   */
  public static final int myScheduleStatus = 50;
}
