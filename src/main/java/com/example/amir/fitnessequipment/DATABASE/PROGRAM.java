/*
 * Carries one exercise of a training program as strings: who owns it, which program and day, which
 * exercise, and twenty weight/repeat pairs numbered 1 to 20. Every field is set in a constructor
 * and read through a getter; there are no setters, so changing a set means building a new row. The
 * shorter constructor delegates to the full one with an empty tempId. There is no equals, so two
 * rows with the same values still compare by identity.
 */
package com.example.amir.fitnessequipment.DATABASE;

import java.io.Serializable;

/**
 * One exercise row of a training program as the server sends it: the program (author, name, day),
 * the exercise, up to 20 sets of weight (w) and repeats (r), and tempID, the row's place in its day.
 */
public class PROGRAM implements Serializable {

    /**
     * The row's own id, kept apart from tempId; both are plain strings and nothing here links
     * their values.
     */
    private String id;
    private String phoneNumber;
    private String userName;
    private String progName;
    private String progDay;
    private String muscle;
    private String item;
    private String itemFa;
    private String img;
    /**
     * Each set is a pair of strings, weight wN and repeats rN. Because they are strings, no
     * numeric range is enforced: an empty or non-numeric value is kept exactly as passed, and so
     * is whatever a caller gives for unused sets, null included.
     */
    private String w1;
    private String r1;
    private String w2;
    private String r2;
    private String w3;
    private String r3;
    private String w4;
    private String r4;
    private String w5;
    private String r5;
    private String w6;
    private String r6;
    private String w7;
    private String r7;
    private String w8;
    private String r8;
    private String w9;
    private String r9;
    private String w10;
    private String r10;
    private String w11;
    private String r11;
    private String w12;
    private String r12;
    private String w13;
    private String r13;
    private String w14;
    private String r14;
    private String w15;
    private String r15;
    private String w16;
    private String r16;
    private String w17;
    private String r17;
    private String w18;
    private String r18;
    private String w19;
    private String r19;
    private String w20;
    private String r20;
    /**
     * Empty for rows built with the shorter constructor. The full constructor stores whatever it
     * is given, null included.
     */
    private String tempId;

    /**
     * Parameters follow the field order, with weight before repeats in each set. All of them are
     * strings, so two swapped arguments still compile; callers must keep the order w1, r1, w2, r2
     * and so on up to r20.
     */
    public PROGRAM(String id, String phoneNumber, String userName, String progName, String progDay, String muscle, String item, String itemFa, String img, String w1, String r1, String w2, String r2, String w3, String r3, String w4, String r4, String w5, String r5, String w6, String r6, String w7, String r7, String w8, String r8, String w9, String r9, String w10, String r10, String w11, String r11, String w12, String r12, String w13, String r13, String w14, String r14, String w15, String r15, String w16, String r16, String w17, String r17, String w18, String r18, String w19, String r19, String w20, String r20, String tempId) {
        this.id = id;
        this.phoneNumber = phoneNumber;
        this.userName = userName;
        this.progName = progName;
        this.progDay = progDay;
        this.muscle = muscle;
        this.item = item;
        this.itemFa = itemFa;
        this.img = img;
        this.w1 = w1;
        this.r1 = r1;
        this.w2 = w2;
        this.r2 = r2;
        this.w3 = w3;
        this.r3 = r3;
        this.w4 = w4;
        this.r4 = r4;
        this.w5 = w5;
        this.r5 = r5;
        this.w6 = w6;
        this.r6 = r6;
        this.w7 = w7;
        this.r7 = r7;
        this.w8 = w8;
        this.r8 = r8;
        this.w9 = w9;
        this.r9 = r9;
        this.w10 = w10;
        this.r10 = r10;
        this.w11 = w11;
        this.r11 = r11;
        this.w12 = w12;
        this.r12 = r12;
        this.w13 = w13;
        this.r13 = r13;
        this.w14 = w14;
        this.r14 = r14;
        this.w15 = w15;
        this.r15 = r15;
        this.w16 = w16;
        this.r16 = r16;
        this.w17 = w17;
        this.r17 = r17;
        this.w18 = w18;
        this.r18 = r18;
        this.w19 = w19;
        this.r19 = r19;
        this.w20 = w20;
        this.r20 = r20;
        this.tempId = tempId;
    }

    /**
     * A row not yet stored, which has no tempID.
     */
    public PROGRAM(String id, String phoneNumber, String userName, String progName, String progDay, String muscle, String item, String itemFa, String img, String w1, String r1, String w2, String r2, String w3, String r3, String w4, String r4, String w5, String r5, String w6, String r6, String w7, String r7, String w8, String r8, String w9, String r9, String w10, String r10, String w11, String r11, String w12, String r12, String w13, String r13, String w14, String r14, String w15, String r15, String w16, String r16, String w17, String r17, String w18, String r18, String w19, String r19, String w20, String r20) {
        // Delegating keeps a single place that assigns the fields. An empty string is passed
        // rather than null, so getTempId on such a row returns a non-null, empty value.
        this(id, phoneNumber, userName, progName, progDay, muscle, item, itemFa, img, w1, r1, w2, r2, w3, r3, w4, r4, w5, r5, w6, r6, w7, r7, w8, r8, w9, r9, w10, r10, w11, r11, w12, r12, w13, r13, w14, r14, w15, r15, w16, r16, w17, r17, w18, r18, w19, r19, w20, r20, "");
    }

    public String getId() {
        return id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getProgName() {
        return progName;
    }

    public String getProgDay() {
        return progDay;
    }

    public String getMuscle() {
        return muscle;
    }

    public String getItem() {
        return item;
    }

    public String getItemFa() {
        return itemFa;
    }

    public String getImg() {
        return img;
    }

    /**
     * Getters come in weight/repeat pairs per set number. There is no indexed accessor, so a
     * caller that walks all twenty sets must call each getter by name.
     */
    public String getW1() {
        return w1;
    }

    public String getR1() {
        return r1;
    }

    public String getW2() {
        return w2;
    }

    public String getR2() {
        return r2;
    }

    public String getW3() {
        return w3;
    }

    public String getR3() {
        return r3;
    }

    public String getW4() {
        return w4;
    }

    public String getR4() {
        return r4;
    }

    public String getW5() {
        return w5;
    }

    public String getR5() {
        return r5;
    }

    public String getW6() {
        return w6;
    }

    public String getR6() {
        return r6;
    }

    public String getW7() {
        return w7;
    }

    public String getR7() {
        return r7;
    }

    public String getW8() {
        return w8;
    }

    public String getR8() {
        return r8;
    }

    public String getW9() {
        return w9;
    }

    public String getR9() {
        return r9;
    }

    public String getW10() {
        return w10;
    }

    public String getR10() {
        return r10;
    }

    public String getW11() {
        return w11;
    }

    public String getR11() {
        return r11;
    }

    public String getW12() {
        return w12;
    }

    public String getR12() {
        return r12;
    }

    public String getW13() {
        return w13;
    }

    public String getR13() {
        return r13;
    }

    public String getW14() {
        return w14;
    }

    public String getR14() {
        return r14;
    }

    public String getW15() {
        return w15;
    }

    public String getR15() {
        return r15;
    }

    public String getW16() {
        return w16;
    }

    public String getR16() {
        return r16;
    }

    public String getW17() {
        return w17;
    }

    public String getR17() {
        return r17;
    }

    public String getW18() {
        return w18;
    }

    public String getR18() {
        return r18;
    }

    public String getW19() {
        return w19;
    }

    public String getR19() {
        return r19;
    }

    public String getW20() {
        return w20;
    }

    public String getR20() {
        return r20;
    }

    /**
     * Returns the empty string for rows made with the shorter constructor.
     */
    public String getTempId() {
        return tempId;
    }
}
