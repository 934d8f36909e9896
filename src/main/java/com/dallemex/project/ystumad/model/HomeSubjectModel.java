/*
 * A mutable bean for one home-menu row: name, ps and the QuestionGenerator type.
 */
package com.dallemex.project.ystumad.model;

/**
 * One subject on the home menu. type selects what QuestionGenerator makes and is stored as
 * UserData.subjectType.
 */
public class HomeSubjectModel {
    private String name;
    private String ps;
    private int type;

    /**
     * The empty constructor and setters let a JSON mapper such as fastjson rebuild it from the
     * string HomeActivity puts in the intent.
     */
    public HomeSubjectModel() {
    }

    public HomeSubjectModel(String name, String ps, int type) {
        this.name = name;
        this.ps = ps;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
