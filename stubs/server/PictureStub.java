/*
 * Part of the game-server stand-in (not the real server): the buildings', map tiles' and troop
 * skills' pictures, plain placeholders made at run time.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * GET /images/NAME answers (GameServerStub) the picture NAME when the building table
 * (building_prop.csv, its icon_url column) names it: a PNG of SIZE x SIZE pixels holding one
 * solid disc, its colour the building's own (the hue steps on by the golden ratio from one
 * picture name of the table to the next, so neighbours differ), the rest transparent. The castle
 * map places it at its building's place (manor_location_v1.csv), inside the area a tap finds. A
 * troop skill's picture (hero_troop_name.csv, named by its id) is a square of its own colour.
 */
final class PictureStub {

	/** Edge of a picture in pixels; within a building's tap area on a screen 320 pixels wide. */
	static final int SIZE = 64;

	private PictureStub() {
	}

	/** The picture of that name, or null when no building (nor a tile of the world map, nor a troop skill) names it. */
	static byte[] get(String name) {
		Integer tile = TILES.get(name);
		if (tile != null)
			return square(tile, (tile >> 1) & 0x7f7f7f);
		// The start screen's picture (the image address itself, HomeScreen): plain and light, so
		// the player's name and resources read on it.
		if (name.isEmpty())
			return square(0xf2e6cc, 0xf2e6cc);
		// A troop skill's picture, named by its id (a hero's 擅长 line, Officer.getIdsText): a square of
		// its own colour, the hue stepping on from one row of hero_troop_name.csv to the next.
		List<String[]> skills = CastleStub.table("hero_troop_name.csv");
		for (int i = 0; i < skills.size(); i++)
			if (skills.get(i)[0].equals(name))
				return square(colour(i), (colour(i) >> 1) & 0x7f7f7f);
		List<String> names = new ArrayList<String>();
		for (String[] r : CastleStub.table("building_prop.csv"))
			if (!names.contains(r[7]))
				names.add(r[7]);
		int index = names.indexOf(name);
		return index < 0 ? null : disc(colour(index));
	}

	/**
	 * The world map's tiles (the client's FiefMap names them) and their colours: empty land, the
	 * player's own fief, another lord's.
	 */
	static final Map<String, Integer> TILES = Map.of("map_land", 0xb8cc8c, "map_own", 0x3a6fd8, "map_lord", 0xc8402a);

	/** A PNG of one square of that colour filling the picture, its edge a line of the other. */
	static byte[] square(int rgb, int edge) {
		ByteArrayOutputStream pixels = new ByteArrayOutputStream();
		for (int y = 0; y < SIZE; y++) {
			pixels.write(0);
			for (int x = 0; x < SIZE; x++) {
				int c = x == 0 || y == 0 || x == SIZE - 1 || y == SIZE - 1 ? edge : rgb;
				pixels.write(c >> 16);
				pixels.write(c >> 8);
				pixels.write(c);
				pixels.write(255);
			}
		}
		return png(pixels.toByteArray());
	}

	/** An opaque RGB colour of full saturation, its hue index * 0.618 turns. */
	static int colour(int index) {
		double hue = (index * 0.6180339887) % 1.0 * 6;
		int sector = (int) hue;
		int rise = (int) ((hue - sector) * 200);
		int[][] rgb = { { 200, rise, 0 }, { 200 - rise, 200, 0 }, { 0, 200, rise }, { 0, 200 - rise, 200 },
				{ rise, 0, 200 }, { 200, 0, 200 - rise } };
		int[] c = rgb[sector];
		return (c[0] << 16) | (c[1] << 8) | c[2];
	}

	/** A PNG (8-bit RGBA) of one disc of that colour filling the square. */
	static byte[] disc(int rgb) {
		ByteArrayOutputStream pixels = new ByteArrayOutputStream();
		double r = SIZE / 2.0;
		for (int y = 0; y < SIZE; y++) {
			pixels.write(0);
			for (int x = 0; x < SIZE; x++) {
				double dx = x + 0.5 - r, dy = y + 0.5 - r;
				boolean in = dx * dx + dy * dy <= r * r;
				pixels.write(rgb >> 16);
				pixels.write(rgb >> 8);
				pixels.write(rgb);
				pixels.write(in ? 255 : 0);
			}
		}
		return png(pixels.toByteArray());
	}

	/** A PNG (8-bit RGBA, SIZE x SIZE) of the rows of pixels, each after its filter byte. */
	private static byte[] png(byte[] rows) {
		try {
			ByteArrayOutputStream packed = new ByteArrayOutputStream();
			try (DeflaterOutputStream z = new DeflaterOutputStream(packed, new Deflater(9))) {
				z.write(rows);
			}
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			png.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
			ByteArrayOutputStream header = new ByteArrayOutputStream();
			writeInt(header, SIZE);
			writeInt(header, SIZE);
			header.write(new byte[] { 8, 6, 0, 0, 0 });
			chunk(png, "IHDR", header.toByteArray());
			chunk(png, "IDAT", packed.toByteArray());
			chunk(png, "IEND", new byte[0]);
			return png.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		writeInt(out, data.length);
		out.write(t);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		writeInt(out, (int) crc.getValue());
	}

	private static void writeInt(ByteArrayOutputStream out, int v) {
		out.write(v >>> 24);
		out.write(v >>> 16);
		out.write(v >>> 8);
		out.write(v);
	}
}
