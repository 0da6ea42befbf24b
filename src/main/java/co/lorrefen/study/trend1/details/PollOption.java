package co.lorrefen.study.trend1.details;

/**
 * One option of a poll, with its own vote count and the poll's total vote count.
 */
public class PollOption {
    private String id;
    private String pollId;
    private String pollOption;
    private int vote;
    private int totalVote;

    public String getId() {
        return id;
    }

    public String getPollId() {
        return pollId;
    }

    public String getPollOption() {
        return pollOption;
    }

    public int getVote() {
        return vote;
    }

    public int getTotalVote() {
        return totalVote;
    }
}
