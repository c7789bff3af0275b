/*
 * Carries an optional integer version at tag 10 and a list of CampaignLevel entries at tag 20.
 * mergeFrom fills these fields from a com.b.a input, and writeTo sends them to a com.b.a output.
 * The shared INSTANCE serves as the schema, handed out by serializer() and c(). mergeFrom and
 * writeTo change only the target passed to them, so INSTANCE's own fields stay unset. The
 * Externalizable hooks hand the object to protostuff's GraphIOUtil as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CampaignChapter implements com.b.a.o<CampaignChapter>, com.b.a.v,
		Externalizable {
	static final CampaignChapter INSTANCE = new CampaignChapter();
	private Integer version;
	private List<CampaignLevel> levels;

	public static com.b.a.v<CampaignChapter> serializer() {
		return INSTANCE;
	}

	@Override
	public String a() {
		return CampaignChapter.class.getName();
	}

	public void mergeFrom(com.b.a.l input, CampaignChapter target) throws IOException {
		int tag;
		// Loops until the tag read is 0. Any tag other than 10 or 20 is handed back to input
		// together with this schema rather than ending the loop.
		while (true)
			switch (tag = input.a(this)) {
			case 0: // '\0'
				return;

			case 20: // '\024'
				// The list is created on the first tag-20 entry. Later entries are appended, so
				// merging into a chapter that already has levels keeps the old ones and adds the
				// new ones after them.
				if (target.levels == null)
					target.levels = new ArrayList();
				target.levels.add(input.a(
						null, com.branelia.kingdoms.BD.protocol.CampaignLevel
								.serializer()));
				break;

			case 10: // '\n'
				// A repeated tag 10 overwrites the field, so the last version read wins.
				target.version = input.i();
				break;

			default:
				input.a(tag, this);
				break;
			}
	}

	@Override
	public void a(com.b.a.l input, Object object) throws IOException {
		mergeFrom(input, (CampaignChapter) object);
	}

	public void writeTo(com.b.a.p output, CampaignChapter target)
			throws IOException {
		if (target.version != null)
			output.c(10, target.version, false);
		if (target.levels != null) {
			// Each non-null level is written under tag 20 in list order. For levels [A, null, B],
			// two entries go out and the null is skipped.
			for (Iterator iterator = target.levels.iterator(); iterator.hasNext();) {
				CampaignLevel level = (CampaignLevel) iterator.next();
				if (level != null)
					output
							.a(
									20,
									level,
									com.branelia.kingdoms.BD.protocol.CampaignLevel
											.serializer(), true);
			}

		}
	}

	@Override
	public void a(com.b.a.p output, Object object) throws IOException {
		writeTo(output, (CampaignChapter) object);
	}

	public boolean isValid(CampaignChapter object) {
		return true;
	}

	@Override
	public boolean a(Object object) {
		return isValid((CampaignChapter) object);
	}

	public Integer getVersion() {
		return version != null ? version : Integer.valueOf(0);
	}

	public List<CampaignLevel> getLevels() {
		// When no levels have been read, each call returns a new empty list that is not stored, so
		// adding to it leaves the chapter unchanged.
		return levels != null ? levels : new ArrayList();
	}

	public CampaignChapter newInstance() {
		return new CampaignChapter();
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<CampaignChapter> c() {
		return INSTANCE;
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(output, this, this);
	}

}
