/*
 * Holds the sports list's extra data as Gson-mapped beans: leagues, top matches, the user's
 * subscribed teams and a flag for the subscription limit. Gson fills each private field from the
 * JSON key named in its @SerializedName. The getters and setters only read or replace the
 * references, so lists passed in or out are shared, not copied. League, Team and Match are inner
 * classes built the same way. Match carries both sides of a game with their scores and status.
 */
package com.netease.newsreader.newarch.news.list.sports.data;

import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;
import com.netease.nr.biz.sports.add.SportsCategoryTeamBean;

import java.util.List;

public class SportsExtraData implements IGsonBean, IPatchBean {

    /**
     * Read from the JSON key "competitions". Like the other list fields, it stays null when the
     * key is missing, so callers must check it before iterating.
     */
    @SerializedName("competitions")
    private List<League> leagues;

    @SerializedName("topMatch")
    private List<Match> matches;

    /**
     * Mapped from "isUpperLimit". A missing key leaves it false.
     */
    @SerializedName("isUpperLimit")
    private boolean subsLimit;

    /**
     * These entries use SportsCategoryTeamBean from another package, not the nested Team class
     * below.
     */
    @SerializedName("myTeams")
    private List<SportsCategoryTeamBean> subsTeams;

    public List<League> getLeagues() {
        return leagues;
    }

    public List<Match> getMatches() {
        return matches;
    }

    public List<SportsCategoryTeamBean> getSubsTeams() {
        return subsTeams;
    }

    public boolean isSubsLimit() {
        return subsLimit;
    }

    public void setLeagues(List<League> leagues) {
        this.leagues = leagues;
    }

    public void setMatches(List<Match> matches) {
        this.matches = matches;
    }

    public void setSubsLimit(boolean subsLimit) {
        this.subsLimit = subsLimit;
    }

    public void setSubsTeams(List<SportsCategoryTeamBean> subsTeams) {
        this.subsTeams = subsTeams;
    }

    /**
     * One competition entry. Its id comes from "newCid", its logo from "cLogo" and its name from
     * "cName". As a non-static inner class, each instance holds a reference to an enclosing
     * SportsExtraData.
     */
    public class League implements IGsonBean, IPatchBean {

        @SerializedName("newCid")
        private String id;

        @SerializedName("cLogo")
        private String logo;

        @SerializedName("cName")
        private String name;

        private String type;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * A team entry keyed like League but with "t" in the key names: "tLogo" fills flag, "newTid"
     * fills id and "tName" fills name.
     */
    public class Team implements IGsonBean, IPatchBean {

        @SerializedName("tLogo")
        private String flag;

        @SerializedName("newTid")
        private String id;

        @SerializedName("tName")
        private String name;

        private String type;

        public String getFlag() {
            return flag;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One game between a home side and an away side. Each side has its own logo, id, name and
     * score keys, such as "homeScore" for homeTeamScore.
     */
    public class Match implements IGsonBean, IPatchBean {

        @SerializedName("awayLogo")
        private String awayTeamFlag;

        @SerializedName("awayId")
        private String awayTeamId;

        @SerializedName("awayName")
        private String awayTeamName;

        /**
         * Scores are primitive ints, so a missing score key reads as 0, which cannot be told apart
         * from a real score of zero.
         */
        @SerializedName("awayScore")
        private int awayTeamScore;

        private long date;

        @SerializedName("homeLogo")
        private String homeTeamFlag;

        @SerializedName("homeId")
        private String homeTeamId;

        @SerializedName("homeName")
        private String homeTeamName;

        @SerializedName("homeScore")
        private int homeTeamScore;

        /**
         * Uses the same "cName" key that League reads its name from.
         */
        @SerializedName("cName")
        private String matchTitle;

        private int roomId;

        /**
         * The numeric status comes from "matchStatus" and its display text from "matchStatusDesc".
         * The code does not convert one into the other.
         */
        @SerializedName("matchStatus")
        private int status;

        @SerializedName("matchStatusDesc")
        private String statusStr;

        private String type;

        public String getAwayTeamFlag() {
            return awayTeamFlag;
        }

        public String getAwayTeamId() {
            return awayTeamId;
        }

        public String getAwayTeamName() {
            return awayTeamName;
        }

        public int getAwayTeamScore() {
            return awayTeamScore;
        }

        public long getDate() {
            return date;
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

        public int getHomeTeamScore() {
            return homeTeamScore;
        }

        public String getMatchTitle() {
            return matchTitle;
        }

        public int getRoomId() {
            return roomId;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getType() {
            return type;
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

        public void setAwayTeamScore(int awayTeamScore) {
            this.awayTeamScore = awayTeamScore;
        }

        public void setDate(long date) {
            this.date = date;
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

        public void setHomeTeamScore(int homeTeamScore) {
            this.homeTeamScore = homeTeamScore;
        }

        public void setMatchTitle(String matchTitle) {
            this.matchTitle = matchTitle;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
