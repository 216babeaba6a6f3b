// Stand-in for the vendor's CodeRandom: makes codes of a fixed length: the prefix, the current time
// (yyMMddHHmmss) and random digits, cut or filled to the length.
package com.calvatro.project.util;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CodeRandom {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final String prefix;

    private final int length;

    private CodeRandom(String prefix, int length) {
        this.prefix = prefix == null ? "" : prefix;
        this.length = length;
    }

    public static CodeRandom getInstance(String prefix, int length) {
        return new CodeRandom(prefix, length);
    }

    public String[] generate(int count) {
        String[] codes = new String[Math.max(count, 0)];
        for (int i = 0; i < codes.length; i++) {
            StringBuilder sb = new StringBuilder(prefix).append(new SimpleDateFormat("yyMMddHHmmss").format(new Date()));
            while (sb.length() < length) {
                sb.append(RANDOM.nextInt(10));
            }
            codes[i] = sb.length() > length ? sb.substring(0, length) : sb.toString();
        }
        return codes;
    }
}
