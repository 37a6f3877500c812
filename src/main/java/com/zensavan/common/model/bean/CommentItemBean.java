/*
 * Chat comment with user name, message, optional role and a display color picked at random from a
 * fixed palette when built with a name and message.
 */
package com.zensavan.common.model.bean;

import java.io.Serializable;
import java.util.Random;

public class CommentItemBean implements Serializable {
    protected Random random = new Random();
    public static String[] colors = {"#00FFFF", "#FFD000", "#FF8EF5", "#74FFA0",
            "#FF74A9"
    };
    public String userName;
    public String msg;
    public String color;
    public String role;//角色

    /**
     * Leaves color null; only the two other constructors pick one.
     */
    public CommentItemBean() {

    }

    public CommentItemBean(String userName, String msg) {
        this.userName = userName;
        this.msg = msg;
        this.color = getColorString();
    }

    public CommentItemBean(String userName, String msg, String role) {
        this.userName = userName;
        this.msg = msg;
        this.role = role;
        this.color = getColorString();
    }

    public String getColorString() {
        // nextInt(5) yields 0 to 4, matching the five palette entries; the catch only fires if
        // colors is replaced by a shorter array, and then falls back to "#FF74A9".
        int r = random.nextInt(5);
        String result;
        try {
            result = colors[r];
        } catch (Exception e) {
            e.printStackTrace();
            result = "#FF74A9";
        }
        return result;
    }


    @Override
    public String toString() {
        return "{" + "\"userName\":" + "\"" + userName + "\"" + "," + "\"msg\":" + "\"" + msg + "\"" + "}";
    }
}
