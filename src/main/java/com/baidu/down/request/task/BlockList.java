/*
 * Tracks a download's byte ranges as DownloadRange entries with begin, current and end, restores
 * them from a JSON array and writes them back to one, and keeps a running total of bytes fetched.
 * splitBlocks carves new ranges off the tail of unfinished ones so more connections can work at
 * once, findBlock locates the range holding an offset, and updateProgress moves that range's
 * current forward and recomputes the total. splitBlocks, findBlock, updateProgress, hasEnoughIdle
 * and toString lock the instance.
 */
package com.baidu.down.request.task;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlockList {
    /**
     * A block is finished when current equals end; findBlock treats end as exclusive.
     */
    private List<DownloadRange> blocks;
    /**
     * Held as long, so totals above about 2 GB are kept whole here and in getDownloaded.
     */
    private long downloaded;

    public BlockList() {
        downloaded = 0;
        blocks = new ArrayList<DownloadRange>();
    }

    /**
     * Reads an array of objects with begin, end and current keys, the shape toString writes; a
     * null or empty string leaves an empty list.
     */
    public BlockList(String json) {
        downloaded = 0;
        blocks = new ArrayList<DownloadRange>();

        if (TextUtils.isEmpty(json)) {
            return;
        }

        try {
            long current;
            DownloadRange range;
            JSONObject item;
            JSONArray blockArray = new JSONArray(json);
            for (int i = 0; i < blockArray.length(); i++) {
                item = blockArray.getJSONObject(i);
                long begin = item.getLong("begin");
                long end = item.getLong("end");

                range = new DownloadRange(begin, end);
                current = item.getLong("current");
                range.current = current;
                // Each block counts current - begin, so {begin 0, current 100, end 500} adds 100.
                downloaded += (current - begin);
                blocks.add(range);
            }
        } catch (JSONException e) {
            // keep the blocks parsed so far
        }
    }

    public int getBlockCount() {
        return blocks.size();
    }

    /**
     * Tries to raise the number of unfinished blocks to n and returns only the blocks it created,
     * so an empty list means no split happened. Example with ALIGN_SIZE 16384: a block at current
     * 0, end 1000000 has half 500000, rounded up to 507904, so the new block is 492096..1000000
     * and the old one now ends at 492096.
     */
    public synchronized List<DownloadRange> splitBlocks(int n, long minSize) {

        List<DownloadRange> newBlocks = new ArrayList<DownloadRange>();
        List<DownloadRange> aliveBlocks = new ArrayList<DownloadRange>();
        DownloadRange b, a;

        // unfinished blocks; the one with the most remaining bytes goes first
        for (Iterator<DownloadRange> i = blocks.iterator(); i.hasNext();) {
            b = i.next();
            if (b.current < b.end) {
                // Only the head is compared, so just the first entry is surely the largest; later
                // entries keep list order.
                if (aliveBlocks.size() > 0) {
                    a = aliveBlocks.get(0);
                    if ((a.end - a.current) < (b.end - b.current)) {
                        aliveBlocks.add(0, b);
                        continue;
                    }
                }
                aliveBlocks.add(b);
            }
        }

        if (aliveBlocks.size() >= n) {
            return newBlocks;
        }

        // size counts unfinished blocks plus splits made so far; each alive block is split at most
        // once.
        for (int size = aliveBlocks.size(), i = 0; size < n && i < aliveBlocks.size(); size++, i++) {
            long begin, end, blockSize, remain;
            DownloadRange block = aliveBlocks.get(i);

            end = block.end;
            remain = end - block.current;
            long splitSize = remain / 2;
            // Ends all splitting at the first block too small to halve, keeping the splits already
            // made.
            if (splitSize <= minSize) {
                return newBlocks;
            }

            // round the split size up to a multiple of ALIGN_SIZE
            blockSize = (splitSize + DownloadTask.ALIGN_SIZE - 1) / DownloadTask.ALIGN_SIZE * DownloadTask.ALIGN_SIZE;

            begin = end - blockSize;

            DownloadRange newBlock = new DownloadRange(begin, end);
            // Shrinking the old block to end where the new one begins keeps the two from
            // overlapping; rounding up can make the new piece slightly larger than half.
            block.end -= blockSize;
            blocks.add(newBlock);
            newBlocks.add(newBlock);
        }

        return newBlocks;
    }

    public void checkFinished(long startPosition) {

        for (Iterator<DownloadRange> i = blocks.iterator(); i.hasNext();) {
            DownloadRange b = i.next();
            if (b.end == startPosition && b.current == b.end) {
                break;
            }
        }
    }

    /**
     * Appends with no overlap check; downloaded is not updated until the next updateProgress.
     */
    public void addRange(long begin, long end) {
        DownloadRange range = new DownloadRange(begin, end);
        blocks.add(range);
    }

    /**
     * Returns the first block with begin <= startPos < end, or null; an offset equal to a block's
     * end belongs to the next block.
     */
    public synchronized DownloadRange findBlock(long startPos) {
        DownloadRange b;

        for (Iterator<DownloadRange> i = blocks.iterator(); i.hasNext();) {
            b = i.next();
            if (b.begin <= startPos && b.end > startPos) {
                return b;
            }
        }

        return null;
    }

    /**
     * Returns the internal list itself, so callers' changes alter this tracker.
     */
    public List<DownloadRange> getBlocks() {
        return blocks;
    }

    /**
     * Moves the block's current only when it lies between startPos and startPos + bytes, then
     * recomputes downloaded from every block. Block 0..1000 at current 200: (200, 300) gives 500,
     * (200, 900) caps at 1000.
     */
    public synchronized void updateProgress(long startPos, long bytes) {
        downloaded = 0;

        for (Iterator<DownloadRange> i = blocks.iterator(); i.hasNext();) {
            DownloadRange b = i.next();
            if (b.begin <= startPos && b.end > startPos && b.current >= startPos && b.current <= (startPos + bytes)) {
                b.current = (b.end > (startPos + bytes)) ? (startPos + bytes) : b.end;
                downloaded += (b.current - b.begin);
            } else {
                downloaded += (b.current - b.begin);
            }
        }
    }

    /**
     * Counts blocks with more than minSize bytes left and reports whether there are at least count
     * of them.
     */
    public synchronized boolean hasEnoughIdle(int count, long minSize) {
        int idles = 0;
        for (Iterator<DownloadRange> i = blocks.iterator(); i.hasNext();) {
            DownloadRange b = i.next();
            if ((b.end - b.current) > minSize) {
                idles++;
            }
        }

        if (idles >= count) {
            return true;
        } else {
            return false;
        }
    }

    public long getDownloaded() {
        return downloaded;
    }

    /**
     * Returns 0 when no block holds the offset.
     */
    public long getBlockEnd(long startPosition) {
        DownloadRange b = findBlock(startPosition);
        if (b == null) {
            return 0;
        }
        return b.end;
    }

    public long getBlockCurrent(long startPosition) {
        DownloadRange b = findBlock(startPosition);
        if (b == null) {
            return 0;
        }
        return b.current;
    }

    /**
     * Output has the JSON shape the String constructor parses, so it can be stored and parsed back
     * later.
     */
    public synchronized String toString() {
        DownloadRange range;
        JSONObject item;
        JSONArray blockArray = new JSONArray();
        for (Iterator<DownloadRange> i = blocks.iterator(); i.hasNext();) {
            range = i.next();
            item = new JSONObject();
            try {
                item.put("begin", range.begin);
                item.put("current", range.current);
                item.put("end", range.end);
                blockArray.put(item);
            } catch (JSONException e) {
                // skip this block
            }

        }

        return blockArray.toString();
    }

}
