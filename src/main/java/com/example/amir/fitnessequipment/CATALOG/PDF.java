/*
 * Holds one catalogue entry as three strings fixed at construction. Only the brand and the file
 * name are read back; the id has no getter.
 */
package com.example.amir.fitnessequipment.CATALOG;

/**
 * One catalogue from the server: its id, the brand it is listed under and its file name.
 */
public class PDF {
    private String id;
    private String brand;
    private String name;

    public PDF(String id, String brand, String name) {
        this.id = id;
        this.brand = brand;
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public String getFileName() {
        return name;
    }
}
