package feedback;

/**
 * Hands the feedback sender's TinyDb (FeedbackSubmitListener) to the callback of its request
 * (ResponseCallback's feedback kind), which marks the feedback as given once the server answers.
 */
public final class FeedbackRequest {

    public final int kind;

    public Object value;

    public FeedbackRequest(int kind) {
        this.kind = kind;
    }
}
