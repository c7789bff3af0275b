/*
 * Round-trip tests for game messages: each test builds a message, writes it with protostuff's
 * ProtobufIOUtil or with writeExternal on an object stream, then reads it into a fresh instance
 * and compares fields. Between them they cover nested and repeated fields, longs beyond int range,
 * strings, skipping of unknown field numbers, packed and unpacked repeated longs, and a write
 * refused for a missing required field.
 */
package com.branelia.kingdoms.BD.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.b.a.y;

import io.protostuff.LinkedBuffer;
import io.protostuff.ProtobufIOUtil;

/**
 * Messages written and read back through the short-named stubs and protostuff.
 */
public class MessageWireTest {

	private static <T extends com.b.a.o<T>> byte[] toBytes(T message) {
		// The message's own c() result is passed as the schema, so this one generic helper serves
		// every message type; LinkedBuffer grows past 256 bytes when a message needs more.
		return ProtobufIOUtil.toByteArray(message, message.c(), LinkedBuffer.allocate(256));
	}

	private static DungeonAttackMessage attack() {
		MListMessage units = new MListMessage().setItems(Arrays.asList(
				new CountInfo3().setCount(7).setTotal(300), new CountInfo3().setCount(9).setTotal(-2)));
		// 5000000000 does not fit in 32 bits, and total -2 is negative, so both the long path and
		// negative ints are exercised.
		return new DungeonAttackMessage().setCastleId(12).setMode(3).setCellIndex(40)
				.setTargetId(5000000000L).setHeroId(77).setUnits(units);
	}

	@Test
	public void nestedRepeatedAndLongFieldsComeBack() {
		DungeonAttackMessage read = new DungeonAttackMessage();
		// The fresh message is passed twice because it also serves as its own schema for the read.
		ProtobufIOUtil.mergeFrom(toBytes(attack()), read, read);

		assertEquals(Integer.valueOf(12), read.getCastleId());
		assertEquals(Long.valueOf(5000000000L), read.getTargetId());
		assertEquals(Integer.valueOf(77), read.getHeroId());
		// heroIndex was never set, so it is not on the wire and reads as 0.
		assertEquals(Integer.valueOf(0), read.getHeroIndex());
		List<CountInfo3> items = read.getUnits().getItems();
		assertEquals(2, items.size());
		assertEquals(Integer.valueOf(7), items.get(0).getCount());
		assertEquals(Integer.valueOf(-2), items.get(1).getTotal());
	}

	@Test
	public void stringsComeBackThroughExternalizable() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		// The non-ASCII name checks multi-byte characters; the empty text must come back as "",
		// not null.
		new TextMessage().setName("城堡 keep").setText("").writeExternal(out);
		out.close();

		TextMessage read = new TextMessage();
		read.readExternal(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals("城堡 keep", read.getName());
		assertEquals("", read.getText());
	}

	@Test
	public void unknownFieldsAreSkippedAndTheStreamStaysInStep() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		attack().writeExternal(out);
		// This int follows the message, so reading it back last proves readExternal consumed
		// exactly the message's bytes.
		out.writeInt(0x5EA1);
		out.close();

		// TimedLevelCountMessage knows numbers 10 to 30 only; 40 (a long), 50 and the nested
		// units at 70 are unknown to it and must be skipped.
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		TimedLevelCountMessage read = new TimedLevelCountMessage();
		read.readExternal(in);
		// The values written as castleId 12, mode 3 and cellIndex 40 arrive as startTime, level
		// and count, so fields are matched by number, not name.
		assertEquals(Long.valueOf(12), read.getStartTime());
		assertEquals(Integer.valueOf(3), read.getLevel());
		assertEquals(Integer.valueOf(40), read.getCount());
		assertEquals(0x5EA1, in.readInt());
	}

	@Test
	public void repeatedLongsReadTheSameWrittenOneByOneOrPacked() {
		PackedLongListMessage own = new PackedLongListMessage().setIds(Arrays.asList(5L, 600L, 7L));
		PackedLongListMessage read = new PackedLongListMessage();
		ProtobufIOUtil.mergeFrom(toBytes(own), read, read);
		assertEquals(Arrays.asList(5L, 600L, 7L), read.getIds());

		// number 10, wire type 2, four bytes: 5, 600, 7 as a packed block
		byte[] packed = { 0x52, 4, 5, (byte) 0xd8, 4, 7 };
		// 600 is two varint bytes, 0xd8 then 4 (88 + 4 × 128), so the block is 1 + 2 + 1 = 4
		// bytes.
		PackedLongListMessage fromPacked = new PackedLongListMessage();
		ProtobufIOUtil.mergeFrom(packed, fromPacked, fromPacked);
		assertEquals(Arrays.asList(5L, 600L, 7L), fromPacked.getIds());
	}

	@Test
	public void missingRequiredFieldStopsTheWrite() {
		PlayerState state = new PlayerState();
		assertFalse(state.a((Object) state));
		try {
			toBytes(state);
			fail("a PlayerState without serverTime was written");
		} catch (y expected) {
			assertEquals(state, expected.targetMessage);
		}
	}
}
