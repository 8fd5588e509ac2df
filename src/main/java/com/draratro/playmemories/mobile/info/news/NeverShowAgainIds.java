package com.draratro.playmemories.mobile.info.news;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The guids of the news whose dialog the user asked never to see again. NewsManager stores it
 * whole through the serializer (file 9); the guids are written with it, since the base class
 * holding them is not serializable.
 */
public final class NeverShowAgainIds extends AbstractNewsIds implements Serializable {
    private static final long serialVersionUID = 1L;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(new ArrayList<>(mGuidList));
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        mGuidList.addAll((ArrayList<String>) in.readObject());
    }
}
