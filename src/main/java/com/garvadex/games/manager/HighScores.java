/*
 * Keeps the best time and the lowest step count for each board size in two parallel lists, and
 * stores them in a local XML file. The constructor loads the file and then pads both lists to four
 * entries. Every recordScore call updates the slot for the given board size and rewrites the whole
 * file.
 */
package com.garvadex.games.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.SerializationException;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public  final class HighScores {

    /**
     * Both lists share indexes: index i belongs to board size i + 3, and 0 means no record yet.
     */
    List<Integer> times;
    List<Integer> steps;

    public HighScores() {
        super();
        times=new ArrayList<>();
        steps=new ArrayList<>();
        this.load();

        // Pads only up to four; if the file held two entries, two zeros are added. A file with
        // more than four entries is kept as loaded, but only four are written back.
        for(int i = this.times.size(); i < 4; ++i) {
            this.times.add(0);
            this.steps.add(0);
        }

    }

    /**
     * Returns the live list itself, so changes made by callers affect the stored scores.
     */
    public final List getTimes() {
        return this.times;
    }

    public final List getSteps() {
        return this.steps;
    }

    /**
     * Reads BestTime elements in file order and ignores their size attribute, so position alone
     * decides the board size. A SerializationException is printed and whatever was read so far is kept.
     */
    private void load() {
        FileHandle handle = Gdx.files.local("data/high_scores.xml");
        if(handle.exists()) {
            try {
                XmlReader reader = new XmlReader();
                XmlReader.Element root = reader.parse(handle);
                Iterator iterator = root.getChildrenByName("BestTime").iterator();

                while(iterator.hasNext()) {
                    XmlReader.Element element = (XmlReader.Element)iterator.next();
                    int time = Integer.valueOf(element.get("time"));
                    int step = Integer.valueOf(element.get("step"));
                    this.times.add(time);
                    this.steps.add(step);
                }
            } catch (SerializationException e) {
                e.printStackTrace();
            }
        }

    }

    public final void recordScore(int time, int stepCount, int boardSize) {
        // Sizes 3 to 6 map to slots 0 to 3. Any other size changes nothing, but the file is still
        // rewritten.
        int index = boardSize - 3;
        // Time and steps are judged on their own. With a stored time of 120 and steps of 0, a run
        // of 130 seconds and 40 steps keeps 120 but records 40, because 0 counts as empty.
        if(index >= 0 && index < this.times.size() && (this.times.get(index) == 0 || this.times.get(index) > time)) {
            this.times.set(index, time);
        }

        if(index >= 0 && index < this.steps.size() && (this.steps.get(index) == 0 || this.steps.get(index) > stepCount)) {
            this.steps.set(index, stepCount);
        }

        FileHandle handle = Gdx.files.local("data/high_scores.xml");
        StringWriter stringWriter = new StringWriter();
        XmlWriter xmlWriter = new XmlWriter(stringWriter);

        try {
            XmlWriter scores = xmlWriter.element("Scores");
            Iterator<Integer> iterator = this.times.iterator();
            int i = 0;

            while(iterator.hasNext()) {
                Integer bestTime = iterator.next();
                XmlWriter entry = scores.element("BestTime");
                entry.attribute("time", bestTime);
                entry.attribute("step", this.steps.get(i));
                // The size attribute comes from the position in the list, matching how load reads
                // entries back by order.
                entry.attribute("size", i + 3);
                entry.pop();
                ++i;
                // at most four entries are written
                if(i > 3) {
                    break;
                }
            }

            scores.pop();
            xmlWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Runs even after an IOException, so the file is replaced with whatever XML had been
        // produced by then.
        handle.writeString(stringWriter.toString(), false);
    }
}
