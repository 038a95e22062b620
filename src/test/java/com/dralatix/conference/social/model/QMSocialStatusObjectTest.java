/*
 * Pins how counts are shortened to text: values below 1000 appear as they are, and from 1000 up
 * they get a K or M suffix with at most one decimal. 1290 gives "1.2K", so the extra digit is cut
 * rather than rounded, and whole values such as 1000 drop the ".0".
 */
package com.dralatix.conference.social.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QMSocialStatusObjectTest {

    @Test
    public void countsFromAThousandAreScaledToOneDecimal() {
        QMSocialStatusObject status = new QMSocialStatusObject("Gallery", "photo-1", 0, 0, false);
        assertEquals("999", status.getScaledCountInString(999));
        assertEquals("1K", status.getScaledCountInString(1000));
        assertEquals("1.2K", status.getScaledCountInString(1290));
        assertEquals("3M", status.getScaledCountInString(3000000));
    }
}
