/*
 * Checks PhoneValidator's three formats, each with one number accepted and one rejected.
 */
package com.baidu.merchantshop.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The number formats PhoneAndServiceTimeView checks per phone type: mobile, 400 and 800.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneValidatorTest {

    @Test
    public void numbersMustMatchTheirType() {
        assertTrue(PhoneValidator.isMobile("13800138000"));
        // Ten digits fail isMobile, so eleven are needed.
        assertFalse(PhoneValidator.isMobile("1380013800"));
        assertTrue(PhoneValidator.is400("400-123-4567"));
        // is400 accepts hyphens but rejects a number starting with 800; is800 rejects the
        // nine-digit form.
        assertFalse(PhoneValidator.is400("8001234567"));
        assertTrue(PhoneValidator.is800("8001234567"));
        assertFalse(PhoneValidator.is800("800123456"));
    }
}
