/*
 * Holds four strings naming a coach, a program, a day and a student. Only the student number is
 * read back; the other three have no getters.
 */
package com.example.amir.fitnessequipment.PROGRAMS;

/**
 * One student number that a coach has sent a program to.
 */
public class COACH {
    private String coachNumber;
    private String progName;
    private String progDay;
    private String studentNumber;

    public COACH(String coachNumber, String progName, String progDay, String studentNumber) {
        this.coachNumber = coachNumber;
        this.progName = progName;
        this.progDay = progDay;
        this.studentNumber = studentNumber;
    }

    public String getStudentNumber() {
        return studentNumber;
    }
}
