/*
 * Holds a list of CostInfo entries, each under number 10, and converts it to and from a numbered
 * stream. Entries are read one at a time and appended in arrival order, and writing emits each
 * non-null element in list order. Unlike the sibling list messages, the element schema comes from
 * CostInfo.serializer(). Java serialization is routed through protostuff's GraphIOUtil with the
 * instance as both the message and its schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class TaskListMessage implements 
	com.b.a.o<TaskListMessage>, com.b.a.v, Externalizable{
	
	static final TaskListMessage INSTANCE = new TaskListMessage();
	/**
	 * Stays null until an entry is read; hasTasks reports exactly that.
	 */
	private List<CostInfo> tasks;

	
	public TaskListMessage(){
	}
	
	@Override
	public String a() {
		return TaskListMessage.class.getName();
	}

	
	public void a(com.b.a.l input, TaskListMessage message)
			throws IOException {
		for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
            case 0: // '\0'
                return;
            case 10: // '\n'
            	// Lazy creation keeps tasks null when no number-10 entry arrives, which hasTasks
            	// depends on.
            	if(message.tasks == null)
                    message.tasks = new ArrayList<CostInfo>();
                // null is passed instead of an existing element, and each entry appends one
                // element, so four entries give a getTaskCount() of 4.
                message.tasks.add(input.a(null, CostInfo.serializer()));
                break;
            default:
                input.a(number, this);
                break;
            }
        }
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		a(input, (TaskListMessage) message);
	}

	
	public void a(com.b.a.p output, TaskListMessage message)
			throws IOException {
		if(message.tasks != null){
			for(CostInfo task : message.tasks)
            {
                // Null elements are skipped, so [a, null] writes one entry and reads back with a
                // count of 1.
                if(task != null){
                    output.a(10, task, CostInfo.serializer(), true);
                }
            }
		}
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		a(output, (TaskListMessage) message);
	}

	
	/**
	 * Returns true for every message, even one without tasks.
	 */
	public boolean a(TaskListMessage message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return a((TaskListMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<TaskListMessage> c() {
		return INSTANCE;
	}

	
	/**
	 * True once any entry has been read, since the list is only created then.
	 */
	public boolean hasTasks() {
		return tasks != null;
	}

	
	public List<CostInfo> getTasks(){
		// The empty list returned when tasks is unset is not stored, so adding to it changes
		// nothing; otherwise this is the field's own list.
		return tasks == null ? (new ArrayList<CostInfo>()) : tasks;
	}

	
	/**
	 * Returns 0 when no entry was read, otherwise the list size.
	 */
	public int getTaskCount() {
		return tasks == null ? 0 : tasks.size();
	}


	
	public TaskListMessage newInstance(){
		return new TaskListMessage();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
		
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
		
	}

}
