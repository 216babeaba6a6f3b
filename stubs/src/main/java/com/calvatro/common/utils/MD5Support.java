// Stand-in for the vendor's MD5Support: the MD5 digest of a text (UTF-8) as lower-case hex.
package com.calvatro.common.utils;

import org.springframework.util.DigestUtils;

import java.nio.charset.StandardCharsets;

public final class MD5Support {

    private MD5Support() {
    }

    public static String MD5(String text) {
        return text == null ? null : DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }
}
