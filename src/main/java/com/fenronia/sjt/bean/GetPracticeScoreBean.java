/*
 * Wraps one RsBean holding two int completion flags, one for study and one for test, plus the last
 * score and last submitted score as strings.
 */
package com.fenronia.sjt.bean;

public class GetPracticeScoreBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private int isFinishedStudy;
        private int isFinishedTest;
        /**
         * Both scores are strings that are null when absent, so they must be null-checked and
         * parsed before any comparison.
         */
        private String lastScore;
        private String lastSubmitScore;

        public int getIsFinishedStudy() {
            return isFinishedStudy;
        }

        public int getIsFinishedTest() {
            return isFinishedTest;
        }

        public String getLastScore() {
            return lastScore;
        }

        public String getLastSubmitScore() {
            return lastSubmitScore;
        }
    }
}
