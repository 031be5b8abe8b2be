package com.baidu.android.pushservice.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The push SDK's generated uint32 message through protobuf-lite: written and read back, a value
 * that was set (even 0) kept apart from one that was not.
 */
public class UInt32MessageTest {

    @Test
    public void valueAndItsPresenceSurviveTheWire() throws Exception {
        byte[] bytes = UInt32Message.newBuilder().setValue(300).build().toByteArray();
        // Tag 8 is field 1 as a varint, then 300 as varint: 0xAC, 0x02.
        assertArrayEquals(new byte[]{8, (byte) 0xAC, 2}, bytes);
        UInt32Message read = UInt32Message.PARSER.parseFrom(bytes);
        assertTrue(read.hasValue());
        assertEquals(300, read.getValue());

        // A value set to 0 is still written: the tag plus one zero byte.
        assertEquals(2, UInt32Message.newBuilder().setValue(0).build().toByteArray().length);
        UInt32Message unset = UInt32Message.PARSER.parseFrom(UInt32Message.newBuilder().build().toByteString());
        // Never set means absent, though getValue still reads the default 0.
        assertFalse(unset.hasValue());
        assertEquals(0, unset.getValue());
    }
}
