/*
 * Pairs a question's display text with its answer text; both are set once in the constructor and
 * have no setters.
 */
package com.dallemex.project.ystumad.model;

/**
 * One generated question, e.g. "7 + 5", and its answer as the text the keys must type, "12".
 */
public class QuestionModel {
    private String question;
    private String answer;

    public QuestionModel(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
