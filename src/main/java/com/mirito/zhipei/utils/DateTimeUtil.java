/*
 * Turns a yyyy-MM-dd string into a Date at midnight in the default time zone.
 */
package com.mirito.zhipei.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil {

    /**
     * Reads a yyyy-MM-dd day.
     */
    public static Date parseStringToDate(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd").parse(date);
    }
}
