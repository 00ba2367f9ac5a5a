/*
 * Holds one constant, the package-scoped C2D_MESSAGE permission name, for code to reference.
 */
package com.welveza.marylandlotteryresultsv2;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.welveza.marylandlotteryresultsv2.permission.C2D_MESSAGE";
    }
}
