/*
 * Holds one public static int counter, starting at zero, shared process-wide.
 */
package com.welveza.marylandlotteryresultsv2.Utils;

public class GlobalVariable {
    public static int count=0;
}
