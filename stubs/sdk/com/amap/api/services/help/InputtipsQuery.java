// Stand-in for AMap's InputtipsQuery: a keyword to complete (the city does not matter here).
package com.amap.api.services.help;

public class InputtipsQuery {
    private final String keyword;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
