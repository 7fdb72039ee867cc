/*
 * Bundles three strings, saledguran, saledstart and saledend, with a list of saledpic strings,
 * each reached through an unchecked getter and setter. The class is Serializable, and since String
 * is serializable the list's elements serialize without extra work.
 */
package com.talnemex.javabean;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceGuranData implements Serializable {
    private String saledguran;
    private String saledstart;
    private String saledend;
    private ArrayList<String> saledpic;

    /**
     * Leaves all four fields null, saledpic included.
     */
    public ServiceGuranData() {
    }

    public ServiceGuranData(String saledguran, String saledstart, String saledend, ArrayList<String> saledpic) {
        this.saledguran = saledguran;
        this.saledstart = saledstart;
        this.saledend = saledend;
        // The list is stored by reference, so the caller's later edits appear here.
        this.saledpic = saledpic;
    }

    public String getSaledguran() {
        return saledguran;
    }

    public void setSaledguran(String saledguran) {
        this.saledguran = saledguran;
    }

    public String getSaledstart() {
        return saledstart;
    }

    public void setSaledstart(String saledstart) {
        this.saledstart = saledstart;
    }

    public String getSaledend() {
        return saledend;
    }

    public void setSaledend(String saledend) {
        this.saledend = saledend;
    }

    /**
     * Returns the stored list itself, or null after the empty constructor.
     */
    public ArrayList<String> getSaledpic() {
        return saledpic;
    }

    public void setSaledpic(ArrayList<String> saledpic) {
        this.saledpic = saledpic;
    }

    @Override
    public String toString() {
        // saledpic prints through ArrayList.toString, for example [a, b], without quotes around
        // its elements.
        return "ServiceGuranData{" +
                "saledguran='" + saledguran + '\'' +
                ", saledstart='" + saledstart + '\'' +
                ", saledend='" + saledend + '\'' +
                ", saledpic=" + saledpic +
                '}';
    }
}
