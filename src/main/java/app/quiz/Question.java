package app.quiz;

/**
 * One row of the Question table; ans is the letter (a to d) of the option that is right.
 */
public final class Question {
    public final int quizId;
    public final String question;
    public final String ans1;
    public final String ans2;
    public final String ans3;
    public final String ans4;
    public final String ans;

    public Question(int quizId, String question, String ans1, String ans2, String ans3, String ans4, String ans) {
        this.quizId = quizId;
        this.question = question;
        this.ans1 = ans1;
        this.ans2 = ans2;
        this.ans3 = ans3;
        this.ans4 = ans4;
        this.ans = ans;
    }

    /**
     * The text of the option that ans names; any other letter gives an empty string.
     */
    public final String getCorrectAnswer() {
        // Matching is case-sensitive, so "A" falls to the empty default, and a null ans throws
        // NullPointerException, as any switch on a null String does.
        switch (ans) {
            case "a":
                return ans1;
            case "b":
                return ans2;
            case "c":
                return ans3;
            case "d":
                return ans4;
            default:
                return "";
        }
    }
}
