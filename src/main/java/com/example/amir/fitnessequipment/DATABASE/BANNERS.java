/*
 * Keeps one banner's four strings fixed at construction. Only the file name and the link are read
 * back; type and detail have no getters.
 */
package com.example.amir.fitnessequipment.DATABASE;

/**
 * One banner from the server: its type (banner1, banner2, video), the name of its image or video
 * file, a detail text and the link a tap opens.
 */
public class BANNERS {
    private String type;
    private String name;
    private String detail;
    private String link;

    public BANNERS(String type, String name, String detail, String link) {
        this.type = type;
        this.name = name;
        this.detail = detail;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
