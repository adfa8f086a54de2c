/*
 * Plain JUnit tests that parse JSON with JsonUtils into the app's beans and check how fields map:
 * renamed and alternate keys, numbers read as strings and strings read as numbers, fields left out
 * of both parsing and serialization, and the copy behavior of FavoriteBean. Each test builds its
 * payload inline and checks the parsed values through getters. No Android runtime is used, so
 * nothing carries over between tests.
 */
package com.netease.newsreader.newarch.bean;

import com.netease.newsreader.framework.util.JsonUtils;
import com.netease.newsreader.newarch.live.studio.data.bean.LivePageData;
import com.netease.newsreader.newarch.news.list.live.bean.LiveItemBean;
import com.netease.newsreader.newarch.news.list.live.bean.LiveListBean;
import com.netease.newsreader.newarch.news.list.sports.data.SportsExtraData;
import com.netease.newsreader.newarch.taste.TasteData;
import com.netease.nr.biz.live.bean.LiveDataBean;
import com.netease.nr.biz.offline.newarch.repo.OfflineNewsBean;
import com.netease.nr.biz.pc.favorit.newarch.FavoriteBean;
import com.netease.nr.biz.subscribe.add.bean.AddSubsListBean;
import com.netease.nr.biz.subscribe.add.bean.SubsRequestWrapperBean;
import com.netease.nr.biz.tie.commentbean.CommentBean;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class BeanJsonTest {

    /**
     * ROOM has no closing brace, so one test can append a messages array and another can close it
     * with a bare "}".
     */
    private static final String ROOM = "{\"roomId\":12345,\"roomName\":\"r\",\"endDate\":1518764222,"
            + "\"delIds\":[\"10000\",\"10002\"],\"mutilVideo\":[{\"title\":\"t\",\"url\":\"u\"}],"
            + "\"banner\":{\"title\":\"b\",\"timing\":3},\"chatConfig\":{\"trigger\":\"c\"},"
            + "\"sports\":{\"icon\":\"i\",\"name\":\"football\"}";

    @Test
    public void liveRoomPayloadParsesIntoBothModels() {
        // In LiveDataBean the numeric endDate is read as the string "1518764222", the string
        // delIds are read as Integers (10002), and the misspelled key mutilVideo fills
        // getMultiVideo.
        LiveDataBean data = JsonUtils.fromJson(ROOM + ",\"messages\":[{\"msg\":\"m\",\"score\":{\"guestScore\":10,\"homeScore\":2}}]}", LiveDataBean.class);
        assertEquals(12345, data.getRoomId());
        assertEquals("1518764222", data.getEndDate());
        assertEquals(Integer.valueOf(10002), data.getDelIds().get(1));
        assertEquals("u", data.getMultiVideo().get(0).getUrl());
        assertEquals(10, data.getMessages().get(0).getScore().getGuestScore());
        assertEquals("football", data.getSports().getName());
        assertEquals(3, data.getBanner().getTiming());

        // The same payload gives LivePageData a String roomId of "12345", and delIds appear as
        // getDeleteItemIds.
        LivePageData page = JsonUtils.fromJson(ROOM + "}", LivePageData.class);
        assertEquals("12345", page.getRoomId());
        assertEquals("b", page.getBanner().getTitle());
        assertEquals("c", page.getChatConfig().getTrigger());
        assertEquals(2, page.getDeleteItemIds().size());
    }

    @Test
    public void chatImagesFormatAListAsJsonText() {
        // The first quote carries images as an array and the second as a plain string; the array
        // is stored as its JSON text and the string is kept as it is.
        String json = "{\"messages\":[{\"quote\":{\"msg\":\"hi\",\"images\":[\"a.png\",\"b.png\"]}},"
                + "{\"quote\":{\"images\":\"c.png\"}}]}";
        LivePageData page = JsonUtils.fromJson(json, LivePageData.class);
        assertEquals("[\"a.png\",\"b.png\"]", page.getMessages().get(0).getQuote().getImages());
        assertEquals("c.png", page.getMessages().get(1).getQuote().getImages());
    }

    @Test
    public void liveListReadsItsKeysAndItemsAreOnePerRoom() {
        // Keys map to other names: adv to getSpecialAds, sublives to getSubLives, skipID to
        // getSkipId, top to getHeader and future to getForecast.
        String json = "{\"pageNo\":1,\"top\":[{\"roomId\":7,\"roomName\":\"a\"}],\"future\":[{\"roomId\":7,\"roomName\":\"b\"}],"
                + "\"live_review\":[],\"adv\":[{\"advDayImage\":\"d\",\"advNightImage\":\"n\"}],"
                + "\"sublives\":[{\"avatar\":\"h\",\"skipID\":\"s\"}],\"sourceinfo\":{}}";
        LiveListBean list = JsonUtils.fromJson(json, LiveListBean.class);
        assertEquals("n", list.getSpecialAds().get(0).getNightImageUrl());
        assertEquals("s", list.getSubLives().get(0).getSkipId());
        // The top and future entries share roomId 7 but differ in roomName, yet the set ends up
        // with a single element, so LiveItemBean equality is expected to ignore roomName.
        Set<LiveItemBean> rooms = new HashSet<LiveItemBean>(list.getHeader());
        rooms.addAll(list.getForecast());
        assertEquals(1, rooms.size());
    }

    @Test
    public void exposeFalseFieldsAreNeitherReadNorWritten() {
        // columnId and updateTime are present in the JSON but not read, which leaves null and 0.
        OfflineNewsBean offline = JsonUtils.fromJson("{\"docid\":\"D1\",\"columnId\":\"C\",\"updateTime\":5}", OfflineNewsBean.class);
        assertEquals("D1", offline.getDocId());
        assertNull(offline.getColumnId());
        assertEquals(0, offline.getUpdateTime());

        // The JSON key push fills isSpecialPush, and the key deleted is ignored on input.
        FavoriteBean favorite = JsonUtils.fromJson("{\"docId\":\"D2\",\"push\":true,\"deleted\":true}", FavoriteBean.class);
        assertTrue(favorite.isSpecialPush());
        assertFalse(favorite.isDeleted());
        // These are set after parsing so that serialization has values it must leave out; the
        // output still keeps "push":true.
        favorite.setCommentBean(new CommentBean());
        favorite.setDeleted(true);
        String out = JsonUtils.toJson(favorite);
        assertFalse(out.contains("commentBean"));
        assertFalse(out.contains("deleted"));
        assertTrue(out.contains("\"push\":true"));
    }

    @Test
    public void favoriteCopyKeepsEveryFieldAndSharesTheComment() {
        FavoriteBean favorite = JsonUtils.fromJson("{\"docId\":\"D\",\"favTime\":\"1\",\"passport\":\"p\",\"skipId\":\"s\","
                + "\"skipType\":\"t\",\"push\":true,\"title\":\"T\",\"webUrl\":\"w\"}", FavoriteBean.class);
        favorite.setCommentBean(new CommentBean());
        favorite.setDeleted(true);
        // The copy is a new object that serializes identically, keeps the unserialized deleted
        // flag, and shares the same CommentBean instance rather than a copy.
        FavoriteBean copy = favorite.copy();
        assertNotSame(favorite, copy);
        assertEquals(JsonUtils.toJson(favorite), JsonUtils.toJson(copy));
        assertTrue(copy.isDeleted());
        assertSame(favorite.getCommentBean(), copy.getCommentBean());
    }

    @Test
    public void subscriptionRowsTakeAlternateNamesAndPreferTheCid() {
        // The first row uses the key cName and the second cname, and the first row's name is read;
        // for the category id, an empty cid falls back to cKey (k1), while a non-empty cid (c2)
        // wins.
        SubsRequestWrapperBean wrapper = JsonUtils.fromJson("{\"androidCategoryList\":[{\"cName\":\"n\",\"cid\":\"\",\"cKey\":\"k1\"},"
                + "{\"cname\":\"m\",\"cid\":\"c2\",\"cKey\":\"k2\"}]}", SubsRequestWrapperBean.class);
        AddSubsListBean first = wrapper.getSubCategories().get(0);
        assertEquals("n", first.getCname());
        assertEquals("k1", first.getSubsCategoryId());
        assertEquals("c2", wrapper.getSubCategories().get(1).getSubsCategoryId());
    }

    @Test
    public void quoteMapStaysAndItsListIsNotRead() {
        // Inside the quoteData map, name becomes getEntranceTitle and url is not mapped to
        // getEntranceUrl; quoteDataList is not read but still comes back as an empty list, not
        // null.
        DataBean data = JsonUtils.fromJson("{\"quoteData\":{\"sh\":{\"name\":\"SH\",\"price\":3.5,\"url\":\"x\"}},"
                + "\"quoteDataList\":[{\"name\":\"L\"}]}", DataBean.class);
        assertEquals("SH", data.getQuoteData().get("sh").getEntranceTitle());
        assertNull(data.getQuoteData().get("sh").getEntranceUrl());
        assertTrue(data.getQuoteDataList().isEmpty());
    }

    @Test
    public void tasteAndSportsDataParse() {
        // An empty object inside sub still counts as one subcategory.
        TasteData taste = JsonUtils.fromJson("{\"male\":[{\"name\":\"car\",\"sub\":[{}]}],\"female\":[]}", TasteData.class);
        assertEquals("car", taste.getMaleCategories().get(0).getName());
        assertEquals(1, taste.getMaleCategories().get(0).getSubCategories().size());
        // isUpperLimit fills isSubsLimit and homeScore fills getHomeTeamScore.
        SportsExtraData sports = JsonUtils.fromJson("{\"isUpperLimit\":true,\"topMatch\":[{\"homeName\":\"A\",\"homeScore\":2}],"
                + "\"myTeams\":[{}]}", SportsExtraData.class);
        assertTrue(sports.isSubsLimit());
        assertEquals(2, sports.getMatches().get(0).getHomeTeamScore());
    }
}
