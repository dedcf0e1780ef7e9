/*
 * Holds the values of one tip. The constructor sets all five fields once, and getters expose the
 * secret, caption, tips and picture name. Nothing here changes a field after construction.
 */
package com.talveza.diybeautysecrets.Model;

/**
 * One row of the beauty table.
 */
public class beauty {
    private int id;
    private String secret;
    private String caption;
    private String tips;
    private String pic;

    public beauty(int id, String secret, String caption, String tips, String pic) {
        this.id = id;
        this.secret = secret;
        this.caption = caption;
        this.tips = tips;
        this.pic = pic;
    }

    public String getSecret() {
        return secret;
    }

    public String getCaption() {
        return caption;
    }

    public String getTips() {
        return tips;
    }

    public String getPic() {
        return pic;
    }
}
