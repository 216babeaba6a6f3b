// Part of the ORM stand-in: turns the property names and expressions the code writes into
// table and column names (snake_case of the camelCase Java names).
package com.calvatro.db.mybatis.internal;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Names {

    private static final Pattern CAMEL = Pattern.compile("[a-z][a-z0-9]*(?:[A-Z][a-zA-Z0-9]*)+");

    private static final Pattern IDENT = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

    private Names() {
    }

    /** camelCase -> snake_case ("createUserid" -> "create_userid"). */
    public static String toSnake(String name) {
        StringBuilder sb = new StringBuilder(name.length() + 8);
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.isUpperCase(c)) {
                if (i > 0 && name.charAt(i - 1) != '_') {
                    sb.append('_');
                }
                sb.append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Table of an entity class: snake_case of the simple name without a PO/VO/DTO suffix. */
    public static String tableOf(Class<?> clazz) {
        String name = clazz.getSimpleName();
        String[] suffixes = {"PO", "Po", "VO", "Vo", "DTO", "Dto"};
        for (String s : suffixes) {
            if (name.length() > s.length() && name.endsWith(s)) {
                name = name.substring(0, name.length() - s.length());
                break;
            }
        }
        return toSnake(name);
    }

    /**
     * Converts a field reference or SQL expression to SQL: camelCase identifiers outside string
     * literals become snake_case columns ("sum(taxAmount)" -> "sum(tax_amount)",
     * "r.ruleType" -> "r.rule_type"); everything else passes through.
     */
    public static String toSql(String expr) {
        if (expr == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(expr.length() + 8);
        int i = 0;
        int n = expr.length();
        while (i < n) {
            char c = expr.charAt(i);
            if (c == '\'' || c == '"' || c == '`') {
                int j = expr.indexOf(c, i + 1);
                if (j < 0) {
                    j = n - 1;
                }
                out.append(expr, i, j + 1);
                i = j + 1;
                continue;
            }
            if (Character.isLetter(c) || c == '_') {
                Matcher m = IDENT.matcher(expr);
                m.region(i, n);
                m.lookingAt();
                String word = m.group();
                out.append(CAMEL.matcher(word).matches() ? toSnake(word) : word);
                i = m.end();
                continue;
            }
            out.append(c);
            i++;
        }
        return out.toString();
    }

    /** True when the text is a plain property name (no expression, no qualifier). */
    public static boolean isPlainName(String field) {
        return field != null && IDENT.matcher(field).matches();
    }
}
