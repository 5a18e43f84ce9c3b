/*
 * Carries one equipment row as twenty-one strings set once in the constructor, with fav the only
 * one that can change afterwards. Equality and hashing both go through columns(), which lists
 * every field in constructor order. Two rows are therefore equal exactly when all twenty-one
 * values match, nulls included, and equal rows always hash alike, so hash-based sets and maps
 * treat them as one. Being Serializable, a row can be passed wherever a Serializable value is
 * accepted.
 */
package com.example.amir.fitnessequipment.DATABASE;

import java.io.Serializable;
import java.util.Arrays;

/**
 * One row of akatable (strength is the column spelled "strenght"). Rows are equal when every
 * column is equal, so lists of rows can be de-duplicated with contains.
 */
public class AKA implements Serializable {

    private String name;
    private String namefa;
    private String brand;
    private String line;
    private String commercial;
    private String strength;
    private String acses;
    private String kind;
    private String kindfa;
    private String muscleupper;
    private String muscle;
    private String range;
    private String code;
    private String img1;
    private String img2;
    private String img3;
    private String video;
    private String img360;
    private String feature;
    private String spec;
    private String fav;

    public AKA(String name, String namefa, String brand, String line, String commercial, String strength, String acses, String kind, String kindfa, String muscleupper, String muscle, String range, String code, String img1, String img2, String img3, String video, String img360, String feature, String spec, String fav) {
        this.name = name;
        this.namefa = namefa;
        this.brand = brand;
        this.line = line;
        this.commercial = commercial;
        this.strength = strength;
        this.acses = acses;
        this.kind = kind;
        this.kindfa = kindfa;
        this.muscleupper = muscleupper;
        this.muscle = muscle;
        this.range = range;
        this.code = code;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.video = video;
        this.img360 = img360;
        this.feature = feature;
        this.spec = spec;
        this.fav = fav;
    }

    public String getName() {
        return name;
    }

    public String getNamefa() {
        return namefa;
    }

    public String getBrand() {
        return brand;
    }

    public String getLine() {
        return line;
    }

    public String getCommercial() {
        return commercial;
    }

    public String getStrength() {
        return strength;
    }

    public String getAcses() {
        return acses;
    }

    public String getKind() {
        return kind;
    }

    public String getKindfa() {
        return kindfa;
    }

    public String getMuscleupper() {
        return muscleupper;
    }

    public String getMuscle() {
        return muscle;
    }

    public String getRange() {
        return range;
    }

    public String getCode() {
        return code;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getVideo() {
        return video;
    }

    public String getImg360() {
        return img360;
    }

    public String getFeature() {
        return feature;
    }

    public String getSpec() {
        return spec;
    }

    public String getFav() {
        return fav;
    }

    /**
     * fav takes part in equals and hashCode, so changing it on a row already held in a HashSet, or
     * used as a HashMap key, leaves that row filed under its old hash.
     */
    public void setFav(String fav) {
        this.fav = fav;
    }

    /**
     * Builds a fresh array on every call, in constructor order. A field added to the class but not
     * listed here is ignored by both equals and hashCode.
     */
    private String[] columns() {
        return new String[]{name, namefa, brand, line, commercial, strength, acses, kind, kindfa, muscleupper, muscle, range, code, img1, img2, img3, video, img360, feature, spec, fav};
    }

    @Override
    public boolean equals(Object o) {
        // Arrays.equals compares element by element and matches a null column only with a null.
        // The instanceof test also returns false when o is null. Example: two rows identical
        // except for fav "1" versus "0" are unequal.
        return o instanceof AKA && Arrays.equals(columns(), ((AKA) o).columns());
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the element hashes in order (31 times the running value plus each
        // hash, a null counting as 0), which keeps it consistent with equals above.
        return Arrays.hashCode(columns());
    }
}
