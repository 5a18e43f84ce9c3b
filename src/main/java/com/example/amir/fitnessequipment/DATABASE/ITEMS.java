/*
 * Holds one exercise's muscle group, English and Farsi names and image name as strings set in the
 * constructor. It has no equals of its own, so two instances with the same values remain distinct
 * objects.
 */
package com.example.amir.fitnessequipment.DATABASE;

/**
 * One exercise of the items table in items.db.
 */
public class ITEMS {
    private String muscle;
    private String english;
    private String farsi;
    private String img;

    public ITEMS(String muscle, String english, String farsi, String img) {
        this.muscle = muscle;
        this.english = english;
        this.farsi = farsi;
        this.img = img;
    }

    public String getMuscle() {
        return muscle;
    }

    public String getEnglish() {
        return english;
    }

    public String getFarsi() {
        return farsi;
    }

    public String getImg() {
        return img;
    }
}
