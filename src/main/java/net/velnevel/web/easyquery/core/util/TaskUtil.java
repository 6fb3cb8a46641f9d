/*
 * Shared name-to-task map: addTask replaces a name's task, runTask hands its arguments to it.
 */
package net.velnevel.web.easyquery.core.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * 按名称登记与运行任务: a name holds the task added last; one with none runs nothing.
 */
public final class TaskUtil {
    private static final Map<String, Consumer<Object[]>> TASKS = new ConcurrentHashMap<>();

    public static void addTask(String name, Consumer<Object[]> task) {
        TASKS.put(name, task);
    }

    public static void runTask(String name, Object... args) {
        // Unknown names get a do-nothing consumer instead of failing.
        TASKS.getOrDefault(name, none -> {}).accept(args);
    }
}
