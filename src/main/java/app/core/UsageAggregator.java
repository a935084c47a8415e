/*
 * Turns usage ledger records into a cost breakdown and formats micro-dollar amounts. breakdown
 * groups the same records three times, by bot, task and room, sums each group with costOf and
 * sorts each grouping. It also totals the records missing any of the three links, and all records
 * together. formatCost turns an amount in micros into a dollar string.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class UsageAggregator {
    public static final int DEFAULT_CONTEXT_WINDOW = 0;
    /** The Compose compiler's stability field of this class ($stable), read by LedgerCardLambda. */
    public static final int stability = 0;

    static {
        ArrayHelpers.toList(new Double[]{0.5, 2.0, 5.0});
    }

    /**
     * A record with a null id is left out of that grouping, while a record with all three ids
     * counts in all three. Group costs therefore overlap across groupings, but total adds each
     * record once. An empty list gives three empty groupings and zero counts and costs. The name
     * maps are only read, never changed.
     */
    public static UsageBreakdown breakdown(List records, Map botNames, Map taskTitles, Map roomNames) {
        AppUtilsKt2.checkNotNullParameter(records, "records");
        AppUtilsKt2.checkNotNullParameter(botNames, "botNames");
        AppUtilsKt2.checkNotNullParameter(taskTitles, "taskTitles");
        AppUtilsKt2.checkNotNullParameter(roomNames, "roomNames");
        ArrayList withBot = new ArrayList();
        for (Object obj : records) {
            if (((UsageLedgerRecord) obj).botId != null) {
                withBot.add(obj);
            }
        }
        // LinkedHashMap keeps groups in first-seen order, and that order is what sortedWith
        // receives as input.
        LinkedHashMap byBot = new LinkedHashMap();
        for (Object obj : withBot) {
            String botId = ((UsageLedgerRecord) obj).botId;
            Object group = byBot.get(botId);
            if (group == null) {
                group = new ArrayList();
                byBot.put(botId, group);
            }
            ((List) group).add(obj);
        }
        ArrayList botRows = new ArrayList(byBot.size());
        for (Map.Entry entry : (Set<Map.Entry>) byBot.entrySet()) {
            String botId = (String) entry.getKey();
            List group = (List) entry.getValue();
            String label = "";
            if (botId != null) {
                String name = (String) botNames.get(botId);
                // A bot missing from botNames is labelled with StringUtils.take(8, botId) instead
                // of a name.
                label = name == null ? StringUtils.take(8, botId) : name;
            }
            Iterator it = group.iterator();
            long cost = 0;
            while (it.hasNext()) {
                cost += costOf((UsageLedgerRecord) it.next());
            }
            int size = group.size();
            if (botId == null) {
                botId = "unattributed";
            }
            botRows.add(new GroupRow(size, cost, botId, label));
        }
        // The order comes from HashComparator constructed with 21; the task and room groupings use
        // 22 and 23.
        List botGroups = CollectionUtils.sortedWith(botRows, new HashComparator(21));
        ArrayList withTask = new ArrayList();
        for (Object obj : records) {
            if (((UsageLedgerRecord) obj).taskId != null) {
                withTask.add(obj);
            }
        }
        LinkedHashMap byTask = new LinkedHashMap();
        for (Object obj : withTask) {
            String taskId = ((UsageLedgerRecord) obj).taskId;
            AppUtilsKt2.checkNotNull(taskId);
            Object group = byTask.get(taskId);
            if (group == null) {
                group = new ArrayList();
                byTask.put(taskId, group);
            }
            ((List) group).add(obj);
        }
        ArrayList taskRows = new ArrayList(byTask.size());
        for (Map.Entry entry : (Set<Map.Entry>) byTask.entrySet()) {
            String taskId = (String) entry.getKey();
            List group = (List) entry.getValue();
            String title = (String) taskTitles.get(taskId);
            if (title == null) {
                // A task without a title gets "#" in front of StringUtils.take(8, taskId).
                title = "#".concat(StringUtils.take(8, taskId));
            }
            long cost = 0;
            for (Object record : group) {
                cost += costOf((UsageLedgerRecord) record);
            }
            taskRows.add(new GroupRow(group.size(), cost, taskId, title));
        }
        List taskGroups = CollectionUtils.sortedWith(taskRows, new HashComparator(22));
        ArrayList withRoom = new ArrayList();
        for (Object obj : records) {
            if (((UsageLedgerRecord) obj).roomId != null) {
                withRoom.add(obj);
            }
        }
        LinkedHashMap byRoom = new LinkedHashMap();
        for (Object obj : withRoom) {
            String roomId = ((UsageLedgerRecord) obj).roomId;
            AppUtilsKt2.checkNotNull(roomId);
            Object group = byRoom.get(roomId);
            if (group == null) {
                group = new ArrayList();
                byRoom.put(roomId, group);
            }
            ((List) group).add(obj);
        }
        ArrayList roomRows = new ArrayList(byRoom.size());
        for (Map.Entry entry : (Set<Map.Entry>) byRoom.entrySet()) {
            String roomId = (String) entry.getKey();
            List group = (List) entry.getValue();
            String roomName = (String) roomNames.get(roomId);
            if (roomName == null) {
                // A room missing from roomNames falls back to StringUtils.take(8, roomId), with no
                // prefix.
                roomName = StringUtils.take(8, roomId);
            }
            Iterator it = group.iterator();
            long cost = 0;
            while (it.hasNext()) {
                cost += costOf((UsageLedgerRecord) it.next());
            }
            roomRows.add(new GroupRow(group.size(), cost, roomId, roomName));
        }
        List roomGroups = CollectionUtils.sortedWith(roomRows, new HashComparator(23));
        // Records missing at least one of room, task or bot
        ArrayList unlinked = new ArrayList();
        for (Object obj : records) {
            UsageLedgerRecord usageLedgerRecord = (UsageLedgerRecord) obj;
            // A record counts here if any one of its three ids is null. A record with only a bot
            // id is therefore counted both in the bot grouping and here.
            if (usageLedgerRecord.roomId == null || usageLedgerRecord.taskId == null || usageLedgerRecord.botId == null) {
                unlinked.add(obj);
            }
        }
        Iterator it = unlinked.iterator();
        long unlinkedCost = 0;
        while (it.hasNext()) {
            unlinkedCost += costOf((UsageLedgerRecord) it.next());
        }
        int unlinkedCount = unlinked.size();
        long total = 0;
        for (Object obj : records) {
            // total covers every record, linked or not, each added once.
            total = costOf((UsageLedgerRecord) obj) + total;
        }
        return new UsageBreakdown(botGroups, taskGroups, roomGroups, unlinkedCost, unlinkedCount, total);
    }

    public static final long costOf(UsageLedgerRecord record) {
        // A pending record with no positive recorded cost falls back to its estimate. For example,
        // pending with costMicros 0 and estimatedMicros 1500 gives 1500, and pending with
        // costMicros 200 gives 200. Any other status gives costMicros, even when it is 0.
        if (!AppUtilsKt2.areEqual(record.status, "pending") || record.costMicros > 0) {
            return record.costMicros;
        }
        return record.estimatedMicros;
    }

    public static String formatCost(long micros) {
        // Converts micros to dollars: 1_234_567 micros is 1.234567, shown as $1.23.
        double d = micros / 1_000_000.0d;
        if (d >= 0.01d) {
            // String.format uses the default locale, so the decimal separator follows the device
            // setting.
            return String.format("$%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
        }
        // Amounts under one cent use four decimals: 1234 micros is 0.001234, shown as $0.0012.
        if (d >= 0.0001d) {
            return String.format("$%.4f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
        }
        // Positive amounts below 0.0001 dollars, such as 50 micros, show as < $0.0001. Zero and
        // negative amounts fall through to $0.00.
        if (d > 0.0d) {
            return "< $0.0001";
        }
        return "$0.00";
    }
}
