/*
 * Checks that each response decoder reads the byte layout that the Packet helper writes:
 * big-endian ints and longs, single bytes, length-prefixed UTF-8 strings, and records of int tags
 * with string values. Every test builds bytes with chained Packet calls, turns them into a
 * PacketReader, calls decode on a new decoder and then checks its getters. The order of Packet
 * calls is the wire order, so a field written out of turn shifts every later read.
 */
package com.netease.nimlib.biz.response;

import com.netease.nimlib.biz.response.service12.DataPacket;
import com.netease.nimlib.biz.response.service12.DetailRecord;
import com.netease.nimlib.biz.response.service12.ItemTimestampRecord;
import com.netease.nimlib.biz.response.service12.TextFlagRecord;
import com.netease.nimlib.biz.response.service12.TextRecord;
import com.netease.nimlib.biz.response.service3.PlaceholderRecord;
import com.netease.nimlib.biz.response.service4.DetailListRecord;
import com.netease.nimlib.biz.response.service4.DetailTimestampRecord;
import com.netease.nimlib.biz.response.service4.LongMapRecord;
import com.netease.nimlib.biz.response.service4.SettingsRecord;
import com.netease.nimlib.biz.response.service4.SortedDetailListRecord;
import com.netease.nimlib.biz.response.service6.EmptyListRecord;
import com.netease.nimlib.biz.response.service6.ListTextRecord;
import com.netease.nimlib.biz.response.service6.ObjectListRecord;
import com.netease.nimlib.biz.response.subscribe.EventDetailPacket;
import com.netease.nimlib.biz.response.subscribe.EventInfoPacket;
import com.netease.nimlib.biz.response.subscribe.EventListPacket;
import com.netease.nimlib.biz.response.subscribe.EventNamesPacket;
import com.netease.nimlib.biz.response.subscribe.EventRemovePacket;
import com.netease.nimlib.biz.response.subscribe.EventSubscribeResultPacket;
import com.netease.nimlib.net.protocol.pack.PacketReader;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.event.model.EventSubscribeResult;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DecoderTest {

    /** Builds a packet body as the server writes it. */
    private static class Packet {
        /**
         * Collects everything written so far; reader() takes a copy through toByteArray, so writes
         * made after that call never reach an existing reader.
         */
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        /**
         * DataOutputStream writes big-endian values: four bytes for an int, including string
         * lengths and counts, and eight for a long.
         */
        final DataOutputStream out = new DataOutputStream(bytes);

        Packet i(int v) throws IOException { out.writeInt(v); return this; }
        Packet l(long v) throws IOException { out.writeLong(v); return this; }
        Packet b(int v) throws IOException { out.writeByte(v); return this; }
        /**
         * Writes the UTF-8 byte count as an int, then the bytes; "你好" takes six bytes, so its
         * prefix is 6, not the character count of 2.
         */
        Packet s(String v) throws IOException {
            byte[] b = v.getBytes("utf-8");
            out.writeInt(b.length);
            out.write(b);
            return this;
        }
        /** A record of tag/value pairs. */
        Packet r(Object... tagsAndValues) throws IOException {
            // The count is of pairs, not of array items: r(1, "a", 2, 42) writes 2, and every even
            // slot must hold an Integer or the cast below throws ClassCastException.
            i(tagsAndValues.length / 2);
            for (int k = 0; k < tagsAndValues.length; k += 2) {
                // Values go out as their decimal text through String.valueOf, so 42 becomes "42"
                // and 1500L becomes "1500"; decoders have to parse numbers back out of that text.
                i((Integer) tagsAndValues[k]).s(String.valueOf(tagsAndValues[k + 1]));
            }
            return this;
        }
        PacketReader reader() { return new PacketReader(bytes.toByteArray()); }
    }

    @Test
    public void service12ReadsTextFlagRecordsAndTimestamp() throws IOException {
        TextFlagRecord flag = new TextFlagRecord();
        // The trailing "label" string is written but not checked; only the text and the byte after
        // it are asserted.
        flag.decode(new Packet().s("你好").b(7).s("label").reader());
        assertEquals("你好", flag.getText());
        assertEquals(7, flag.getFlag());

        TextRecord text = new TextRecord();
        text.decode(new Packet().s("hello").reader());
        assertEquals("hello", text.getText());

        DetailRecord detail = new DetailRecord();
        detail.decode(new Packet().r(1, "a", 2, 42).reader());
        assertEquals("a", detail.getDetail().getString(1));
        // getInteger turns the text "42" back into a number.
        assertEquals(42, detail.getDetail().getInteger(2));

        ItemTimestampRecord items = new ItemTimestampRecord();
        // Layout: item count 2, two records each with tag 0, then the timestamp long after the
        // list.
        items.decode(new Packet().i(2).r(0, 5).r(0, 6).l(99L).reader());
        assertEquals(2, items.getItems().size());
        assertEquals(6L, items.getItems().get(1).getLong(0));
        assertEquals(99L, items.getTimestamp());

        // Four bytes that none of the decoders below may read: each is expected to consume
        // nothing, so available() still reports 4 after all four calls on the same reader.
        PacketReader empty = new Packet().i(1).reader();
        new DataPacket().decode(empty);
        new PlaceholderRecord().decode(empty);
        new EmptyListRecord().decode(empty);
        new EventRemovePacket().decode(empty);
        assertEquals(4, empty.available());
    }

    @Test
    public void service4ReadsListsSettingsAndMaps() throws IOException {
        DetailListRecord list = new DetailListRecord();
        // The plain list keeps wire order, so the first record written, holding 9, stays first.
        list.decode(new Packet().i(2).r(0, 9).r(0, 3).reader());
        assertEquals(9L, list.getItems().get(0).getLong(0));

        SortedDetailListRecord sorted = new SortedDetailListRecord();
        // Written as 9, Long.MIN_VALUE, 3 and expected back as Long.MIN_VALUE, 3, 9: items come
        // out ordered by tag 0 ascending. The extra tag 1 travels with its record to index 2.
        sorted.decode(new Packet().i(3).r(0, 9, 1, "x").r(0, Long.MIN_VALUE).r(0, 3).reader());
        assertEquals(Long.MIN_VALUE, sorted.getItems().get(0).getLong(0));
        assertEquals(3L, sorted.getItems().get(1).getLong(0));
        assertEquals("x", sorted.getItems().get(2).getString(1));

        DetailTimestampRecord detail = new DetailTimestampRecord();
        detail.decode(new Packet().r(1, "d").l(123L).reader());
        assertEquals("d", detail.getDetail().getString(1));
        assertEquals(123L, detail.getTimestamp());

        SettingsRecord settings = new SettingsRecord();
        // Tag 2 is the on flag, and tags 3 to 6 are start hour, start minute, end hour and end
        // minute, here 22:30 to 07:15. The long after the record is the timestamp.
        settings.decode(new Packet().r(2, 1, 3, 22, 4, 30, 5, 7, 6, 15).l(5L).reader());
        assertTrue(settings.getSettings().isOpen());
        assertEquals(22, settings.getSettings().getStartHour());
        assertEquals(30, settings.getSettings().getStartMinute());
        assertEquals(7, settings.getSettings().getEndHour());
        assertEquals(15, settings.getSettings().getEndMinute());
        assertEquals(5L, settings.getTimestamp());
        SettingsRecord off = new SettingsRecord();
        // Tag 2 set to 2 instead of 1 reads as closed, and the time tags may be left out.
        off.decode(new Packet().r(2, 2).l(0L).reader());
        assertFalse(off.getSettings().isOpen());

        LongMapRecord maps = new LongMapRecord();
        // Layout: one string-keyed entry "k" to 8, then a count of two long-to-long pairs, 42 to 7
        // and -1 to 0, then timestamp 77. The long keys are looked up by their decimal text.
        maps.decode(new Packet().i(1).s("k").l(8L).i(2).l(42L).l(7L).l(-1L).l(0L).l(77L).reader());
        assertEquals(Long.valueOf(8L), maps.getValuesByKey().get("k"));
        assertEquals(Long.valueOf(7L), maps.getLongsByKey().get("42"));
        assertEquals(Long.valueOf(0L), maps.getLongsByKey().get("-1"));
        assertEquals(77L, maps.getTimestamp());
    }

    @Test
    public void service6ReadsTextAndObjectList() throws IOException {
        ListTextRecord text = new ListTextRecord();
        text.decode(new Packet().s("t").reader());
        assertEquals("t", text.getText());

        ObjectListRecord objects = new ObjectListRecord();
        // One record whose tag 3 holds "z".
        objects.decode(new Packet().i(1).r(3, "z").reader());
        assertEquals("z", objects.getItems().get(0).getString(3));
        ObjectListRecord none = new ObjectListRecord();
        // A zero count gives an empty list, not null; the subscribe decoders below behave
        // differently.
        none.decode(new Packet().i(0).reader());
        assertTrue(none.getItems().isEmpty());
    }

    @Test
    public void subscribeReadsEventsNamesAndResults() throws IOException {
        EventDetailPacket detail = new EventDetailPacket();
        detail.decode(new Packet().r(1, "e").reader());
        assertEquals("e", detail.getDetail().getString(1));
        EventInfoPacket info = new EventInfoPacket();
        info.decode(new Packet().r(1, "f").reader());
        assertEquals("f", info.getDetail().getString(1));

        EventListPacket events = new EventListPacket();
        // Tags 1 to 4 are event type, value, publisher account and publish time; 1500L reaches the
        // decoder as the text "1500".
        events.decode(new Packet().i(1).r(1, 100, 2, 1, 3, "alice", 4, 1500L).reader());
        Event event = events.getEvents().get(0);
        assertEquals(100, event.getEventType());
        assertEquals(1, event.getEventValue());
        assertEquals("alice", event.getPublisherAccount());
        assertEquals(1500L, event.getPublishTime());
        EventListPacket noEvents = new EventListPacket();
        // No bytes at all, not even a count: getEvents is expected to stay null rather than throw.
        noEvents.decode(new Packet().reader());
        assertNull(noEvents.getEvents());

        EventNamesPacket names = new EventNamesPacket();
        // A count followed by that many length-prefixed strings, kept in order.
        names.decode(new Packet().i(2).s("a").s("b").reader());
        assertEquals(Arrays.asList("a", "b"), names.getNames());

        EventSubscribeResultPacket results = new EventSubscribeResultPacket();
        // Tags 1 to 3 are event type, publisher account and expiry; tag 4 is written but not
        // checked.
        results.decode(new Packet().i(1).r(1, 100, 2, "bob", 3, 3600L, 4, 20L).reader());
        List<EventSubscribeResult> list = results.getSubscribeResults();
        assertEquals("bob", list.get(0).getPublisherAccount());
        assertEquals(100, list.get(0).getEventType());
        assertEquals(3600L, list.get(0).getExpiry());
        EventSubscribeResultPacket noResults = new EventSubscribeResultPacket();
        // A zero count leaves the results null, unlike ObjectListRecord, which gives an empty
        // list.
        noResults.decode(new Packet().i(0).reader());
        assertNull(noResults.getSubscribeResults());
    }
}
