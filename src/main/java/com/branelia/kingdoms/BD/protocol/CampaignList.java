/*
 * Carries an optional integer version at tag 10 and a list of CampaignStage entries, held in the
 * field named chapters, at tag 70. mergeFrom overwrites version and appends each tag-70 entry,
 * stopping when the tag read is 0. writeTo emits the version first, then each non-null entry in
 * list order. The shared INSTANCE is the schema. The Externalizable hooks delegate to protostuff's
 * GraphIOUtil with the object as its own schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CampaignList implements com.b.a.o<CampaignList>, com.b.a.v, Externalizable {
	static final CampaignList INSTANCE = new CampaignList();
	private Integer version;
	private List<CampaignStage> chapters;

	public static com.b.a.v<CampaignList> serializer() {
		return INSTANCE;
	}

	public String a() {
		return CampaignList.class.getName();
	}

	public void mergeFrom(com.b.a.l input, CampaignList target) throws IOException {
		int tag;
		while (true)
			switch (tag = input.a(this)) {
			case 0: // '\0'
				return;

			case 70: // 'F'
				// The list is created on the first tag-70 entry and only ever grows. Two merges
				// that each carry one stage leave the target with two stages.
				if (target.chapters == null)
					target.chapters = new ArrayList();
				target.chapters.add(input.a(
						null, com.branelia.kingdoms.BD.protocol.CampaignStage
								.serializer()));
				break;

			case 10: // '\n'
				target.version = input.i();
				break;

			default:
				input.a(tag, this);
				break;
			}
	}

	public void a(com.b.a.l input, Object object) throws IOException {
		mergeFrom(input, (CampaignList) object);
	}

	public void writeTo(com.b.a.p output, CampaignList target)
			throws IOException {
		if (target.version != null)
			output.c(10, target.version, false);
		if (target.chapters != null) {
			// For chapters [S1, null, S2], only S1 and S2 are written, each under tag 70.
			for (Iterator iterator = target.chapters.iterator(); iterator.hasNext();) {
				CampaignStage chapter = (CampaignStage) iterator.next();
				if (chapter != null)
					output
							.a(
									70,
									chapter,
									com.branelia.kingdoms.BD.protocol.CampaignStage
											.serializer(), true);
			}

		}
	}

	public void a(com.b.a.p output, Object object) throws IOException {
		writeTo(output, (CampaignList) object);
	}

	/**
	 * Accepts every object, so no field is required before writing.
	 */
	public boolean isValid(CampaignList object) {
		return true;
	}

	public boolean a(Object object) {
		return isValid((CampaignList) object);
	}

	public Integer getVersion() {
		return version != null ? version : Integer.valueOf(0);
	}

	public List<CampaignStage> getChapters() {
		// When no entry has been read, each call returns a new empty list that is not kept in the
		// field.
		return chapters != null ? chapters : new ArrayList();
	}

	public CampaignList newInstance() {
		return new CampaignList();
	}

	public Object b() {
		return newInstance();
	}

	public com.b.a.v<CampaignList> c() {
		return INSTANCE;
	}

	public void readExternal(ObjectInput input) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	public void writeExternal(ObjectOutput output) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(output, this, this);
	}

}
