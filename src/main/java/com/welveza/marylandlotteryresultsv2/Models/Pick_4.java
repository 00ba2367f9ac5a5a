/*
 * Holds one drawing as five strings, n1 to n4 and tirage_du. Both Pick 4 history screens fill it
 * from the same-named JSON keys. Each getter returns exactly what its setter last stored, with no
 * parsing or checks.
 */
package com.welveza.marylandlotteryresultsv2.Models;

/**
 * A Pick 4 drawing, midday or evening: four digits and its draw date.
 */
public class Pick_4 {
    /**
     * Fields start null until set. Any string, including an empty one, is kept.
     */
    private String n1, n2, n3, n4, tirage_du;

    public String getN1() {
        return n1;
    }

    public void setN1(String n1) {
        this.n1 = n1;
    }

    public String getN2() {
        return n2;
    }

    public void setN2(String n2) {
        this.n2 = n2;
    }

    public String getN3() {
        return n3;
    }

    public void setN3(String n3) {
        this.n3 = n3;
    }

    public String getN4() {
        return n4;
    }

    public void setN4(String n4) {
        this.n4 = n4;
    }

    public String getTirage_du() {
        return tirage_du;
    }

    public void setTirage_du(String tirage_du) {
        this.tirage_du = tirage_du;
    }
}
