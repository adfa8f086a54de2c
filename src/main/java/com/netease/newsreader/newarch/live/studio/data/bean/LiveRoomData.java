/*
 * Gson-mapped update for a live room: a message list, a pinned top message, ids of entries to
 * delete, vote items and sports score data. The keys "delIds" and "vote" are renamed onto
 * deleteItemIds and votes; the other fields keep their JSON names. LivePageData extends this
 * class, so these fields also appear in the full page payload.
 */
package com.netease.newsreader.newarch.live.studio.data.bean;

import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.base.event.IEventData;
import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

import java.util.List;

public class LiveRoomData implements IEventData, IGsonBean, IPatchBean {

    /**
     * Elements are boxed Integers. Two of them compared with == are compared by reference, so use
     * equals or unbox them first.
     */
    @SerializedName("delIds")
    private List<Integer> deleteItemIds;

    /**
     * Entries are LiveRoomMessage, a different type from the ChatRoomMessage used by the chat
     * classes.
     */
    private List<LiveRoomMessage> messages;
    private Sports sports;

    /**
     * Same type as the list entries, read from its own "topMessage" key and kept apart from
     * messages.
     */
    private LiveRoomMessage topMessage;
    @SerializedName("vote")
    private List<Vote> votes;
    public List<Integer> getDeleteItemIds() {
        return deleteItemIds;
    }

    public List<LiveRoomMessage> getMessages() {
        return messages;
    }

    public Sports getSports() {
        return sports;
    }

    public LiveRoomMessage getTopMessage() {
        return topMessage;
    }

    public List<Vote> getVotes() {
        return votes;
    }

    public void setDeleteItemIds(List<Integer> deleteItemIds) {
        this.deleteItemIds = deleteItemIds;
    }

    public void setMessages(List<LiveRoomMessage> messages) {
        this.messages = messages;
    }

    public void setSports(Sports sports) {
        this.sports = sports;
    }

    public void setTopMessage(LiveRoomMessage topMessage) {
        this.topMessage = topMessage;
    }

    public void setVotes(List<Vote> votes) {
        this.votes = votes;
    }

    /**
     * One vote option. itemId and voteNum are ints, so missing "itemid" or "votenum" keys read as
     * 0.
     */
    public static class Vote implements IGsonBean, IPatchBean {
        @SerializedName("itemid")
        private int itemId;
        @SerializedName("itemname")
        private String itemName;
        /**
         * Package-private, unlike the other fields, so code in this package can reach it directly
         * as well as through getTitle.
         */
        String title;
        private String voteId;
        @SerializedName("votenum")
        private int voteNum;

        public int getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getTitle() {
            return title;
        }

        public String getVoteId() {
            return voteId;
        }

        public int getVoteNum() {
            return voteNum;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVoteId(String voteId) {
            this.voteId = voteId;
        }

        public void setVoteNum(int voteNum) {
            this.voteNum = voteNum;
        }
    }

    /**
     * Score data for one match. The SOURCE_ constants are string values for known leagues, but
     * source is read as free text, and nothing in this class limits it to them.
     */
    public static class Sports implements IGsonBean, IPatchBean {

        public static final String SOURCE_NBA = "nba";
        public static final String SOURCE_CBA = "cba";
        public static final String SOURCE_CS = "cs";
        public static final String SOURCE_GOAL = "goal";
        public static final String SOURCE_WORLD_CUP = "worldcup";

        /**
         * awayFlag
         */
        @SerializedName("awayFlag")
        private String awayTeamFlag;
        /**
         * awayId
         */
        @SerializedName("awayId")
        private String awayTeamId;
        /**
         * awayName
         */
        @SerializedName("awayName")
        private String awayTeamName;
        /**
         * awayScore
         */
        @SerializedName("awayScore")
        private String awayTeamScore;

        /**
         * homeFlag
         */
        @SerializedName("homeFlag")
        private String homeTeamFlag;
        /**
         * homeId
         */
        @SerializedName("homeId")
        private String homeTeamId;
        /**
         * homeName
         */
        @SerializedName("homeName")
        private String homeTeamName;
        /**
         * homeScore
         */
        @SerializedName("homeScore")
        private String homeTeamScore;

        /**
         * mid
         */
        @SerializedName("mid")
        private int matchId;

        /**
         * sid
         */
        @SerializedName("sid")
        private int seasonId;

        /**
         * Plain key "source"; compare it with the SOURCE_ constants using equals, because they are
         * Strings.
         */
        private String source;
        private String time;

        public String getAwayTeamFlag() {
            return awayTeamFlag;
        }

        public String getAwayTeamId() {
            return awayTeamId;
        }

        public String getAwayTeamName() {
            return awayTeamName;
        }

        /**
         * Scores are kept as strings. Gson also reads a JSON number into a String field, so a
         * score sent as 3 arrives as "3" and must be parsed before any arithmetic.
         */
        public String getAwayTeamScore() {
            return awayTeamScore;
        }

        public String getHomeTeamFlag() {
            return homeTeamFlag;
        }

        public String getHomeTeamId() {
            return homeTeamId;
        }

        public String getHomeTeamName() {
            return homeTeamName;
        }

        public String getHomeTeamScore() {
            return homeTeamScore;
        }

        /**
         * matchId comes from "mid" and seasonId from "sid". LivePageData.Tab also binds "sid", but
         * into a String field.
         */
        public int getMatchId() {
            return matchId;
        }

        public int getSeasonId() {
            return seasonId;
        }

        public String getSource() {
            return source;
        }

        public String getTime() {
            return time;
        }

        public void setAwayTeamFlag(String awayTeamFlag) {
            this.awayTeamFlag = awayTeamFlag;
        }

        public void setAwayTeamId(String awayTeamId) {
            this.awayTeamId = awayTeamId;
        }

        public void setAwayTeamName(String awayTeamName) {
            this.awayTeamName = awayTeamName;
        }

        public void setAwayTeamScore(String awayTeamScore) {
            this.awayTeamScore = awayTeamScore;
        }

        public void setHomeTeamFlag(String homeTeamFlag) {
            this.homeTeamFlag = homeTeamFlag;
        }

        public void setHomeTeamId(String homeTeamId) {
            this.homeTeamId = homeTeamId;
        }

        public void setHomeTeamName(String homeTeamName) {
            this.homeTeamName = homeTeamName;
        }

        public void setHomeTeamScore(String homeTeamScore) {
            this.homeTeamScore = homeTeamScore;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public void setSeasonId(int seasonId) {
            this.seasonId = seasonId;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

}
