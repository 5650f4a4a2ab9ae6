/*
 * Immutable record of one answered quiz question: its number, the question text, two answer
 * strings and whether it was judged correct, all fixed at construction.
 */
package app.quiz;

public final class QuizAnswer {
    public final String answer;
    public final boolean correct;
    public final int number;
    public final String question;
    public final String suggestedAnswer;

    public QuizAnswer(int number, String question, String suggestedAnswer, String answer, boolean correct) {
        this.number = number;
        this.question = question;
        this.suggestedAnswer = suggestedAnswer;
        this.answer = answer;
        this.correct = correct;
    }
}
