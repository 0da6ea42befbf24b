package co.lorrefen.study.trend1.details;

import java.util.List;

/**
 * One poll of a live class. poll is HTML text; attempted is 1 once the user has voted.
 */
public class PollDetail {
    private String poll;
    private List<PollOption> pollOptions;
    private int attempted;

    public String getPoll() {
        return poll;
    }

    public List<PollOption> getPollOptions() {
        return pollOptions;
    }

    public int getAttempted() {
        return attempted;
    }
}
