/*
 * Builds the placeholder list and the matching string arguments for SQL IN queries.
 */
package com.vallevo.livestreaming.model.utils;

public final class SqlUtil {

    public static final int MAX_SELECT_IN_ARGS = 50;

    private SqlUtil() {

    }

    /**
     * 构建 select ... where ... in ... 方法
     */
    public static String makeSelectInSql(String preparedSql, int args) {
        // Appends one "?" per argument inside parentheses; with args 3, "... IN " becomes "... IN
        // (?, ?, ?)".
        String result = preparedSql;
        for (int i = 0; i < args; i++) {
            if (i == 0) {
                result += "(?";
            } else {
                result += ", ?";
            }
        }
        result += ")";
        return result;
    }

    /**
     * Converts each id to its decimal string in the same order, so the result lines up with the
     * placeholders from makeSelectInSql.
     */
    public static String[] makeSelectInArgs(long... args) {
        String[] result = new String[args.length];
        int index = 0;
        for (long l : args) {
            result[index++] = String.valueOf(l);
        }
        return result;
    }
}
