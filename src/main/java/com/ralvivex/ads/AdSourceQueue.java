package com.ralvivex.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AdSourceQueue {
    public static final HashMap listsByKey = new HashMap<>();
    public static final ArrayList keys = new ArrayList<>();

    public String lastConfig = "";
    public final ArrayList activeSources = new ArrayList<>();
    public final ArrayList allSources = new ArrayList<>();
    /** Sources of lastConfig that removeSourceTypes took out; the next load of the same config brings them back. */
    public final ArrayList removedSources = new ArrayList<>();

    public static String resolveNextKey(String config, String key) {
        try {
            boolean usePrevious = !TextUtils.isEmpty(config) && !TextUtils.isEmpty(key);
            if (usePrevious) {
                boolean haveKeys = keys.size() > 0;
                boolean containsConfig = haveKeys && keys.contains(config);
                List list;
                if (containsConfig && listsByKey.containsKey(key)) {
                    list = (List) listsByKey.get(key);
                } else {
                    list = null;
                }
                if (list != null && list.size() > 0) {
                    list.remove(config);
                    int count = list.size();
                    if (count >= 1) {
                        int indexToSlice = count - 1;
                        String previous = (String) list.get(indexToSlice);
                        boolean usePrevious2 = !TextUtils.isEmpty(previous);
                        if (usePrevious2) {
                            return previous;
                        }
                    }
                }
                List list2 = (List) listsByKey.get(key);
                List entries = list2 != null ? list2 : new ArrayList<>();
                boolean alreadyHas = entries.contains(config);
                if (!alreadyHas) {
                    entries.add(config);
                }
                listsByKey.put(key, entries);
            }
        } catch (Throwable ignored) {
        }
        return config;
    }

    public final ArrayList getSourcesOfType(int sourceCode) {
        ArrayList matching = new ArrayList<>();
        if (allSources.size() > 0) {
            ArrayList list = allSources;
            int i = 0;
            int count = list.size();
            while (i < count) {
                Object item = list.get(i++);
                AdErrorState state = (AdErrorState) item;
                if (state.code == sourceCode) {
                    matching.add(state);
                }
            }
        }
        return matching;
    }

    public final synchronized void loadConfig(String configString, String key) {
        try {
            if (!TextUtils.isEmpty(configString)) {
                String resolved = resolveNextKey(configString, key);

                boolean isSame = !TextUtils.isEmpty(lastConfig) && lastConfig.equals(resolved);
                if (isSame) {
                    // a queue that removeSourceTypes emptied stays empty: its caller loads a fallback config
                    if (activeSources.size() > 0) {
                        activeSources.addAll(removedSources);
                        allSources.addAll(removedSources);
                        removedSources.clear();
                    }
                    return;
                }

                ArrayList states = new ArrayList();
                String entrySeparator = AdUtil.xorDecode(new byte[]{}, new byte[]{});
                String[] parts = resolved.split(entrySeparator);
                boolean hasParts = parts != null && parts.length > 0;
                if (hasParts) {
                    for (String part : parts) {
                        try {
                            byte[] separatorKey = {-33};
                            byte[] separatorPayload = {-27, -69, -47, -126, -32, 77, 104, 125};
                            String fieldSeparator = AdUtil.xorDecode(separatorKey, separatorPayload);
                            String[] fields = part.split(fieldSeparator);
                            String campaignKey = fields[0];
                            int sourceCode = Integer.valueOf(fields[1].trim());
                            AdErrorState state = new AdErrorState(sourceCode, campaignKey);
                            states.add(state);
                            if (fields.length > 2) {
                                String raw = fields[2].trim();
                                if (!TextUtils.isEmpty(raw)) {
                                    int level = Integer.valueOf(raw);
                                    if (level <= 0) {
                                        level = 1;
                                    }
                                    state.level = level;
                                }
                            }
                            if (fields.length > 3) {
                                String raw2 = fields[3].trim();
                                if (!TextUtils.isEmpty(raw2)) {
                                    int delay = Integer.valueOf(raw2);
                                    state.delay = delay;
                                }
                            }
                            if (fields.length > 4) {
                                String raw3 = fields[4].trim();
                                if (!TextUtils.isEmpty(raw3)) {
                                    int count = Integer.valueOf(raw3);
                                    state.count = count;
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    boolean hasStates = states.size() > 0;
                    if (hasStates) {
                        lastConfig = resolved;
                        removedSources.clear();
                        setSources(states);
                    }
                }
            }
        } catch (Throwable ignored2) {
        }
    }

    public final synchronized AdErrorState rotateNextSource() {
        try {
            if (activeSources.size() > 0) {
                Object removed = activeSources.remove(0);
                AdErrorState picked = (AdErrorState) removed;
                activeSources.add(picked);
                return picked;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /** The source that rotateNextSource would give next, left in place. */
    public final synchronized AdErrorState getFirstSource() {
        if (activeSources.size() > 0) {
            return (AdErrorState) activeSources.get(0);
        }
        return null;
    }

    public final synchronized void setSources(ArrayList states) {
        activeSources.clear();
        activeSources.addAll(states);
        allSources.clear();
        allSources.addAll(states);
    }

    public final void removeSourceTypes(int... codesToRemove) {
        boolean hasTypesToRemove = codesToRemove.length > 0;
        if (!hasTypesToRemove) {
            return;
        }

        ArrayList kept = new ArrayList<>();
        synchronized (this) {
            if (activeSources.size() > 0) {
                ArrayList list = activeSources;
                int i = 0;
                int count = list.size();
                while (i < count) {
                    Object item = list.get(i++);
                    AdErrorState state = (AdErrorState) item;
                    boolean shouldRemove = false;
                    int[] arrCodes = codesToRemove;
                    int code;
                    int codeIndex = 0;
                    int codeCount = arrCodes.length;
                    while (codeIndex < codeCount) {
                        code = arrCodes[codeIndex++];
                        if (state.code == code) {
                            shouldRemove = true;
                            break;
                        }
                    }
                    if (!shouldRemove) {
                        kept.add(state);
                    } else {
                        removedSources.add(state);
                    }
                }
                setSources(kept);
            }
        }
    }

    public final ArrayList getAllSources() {
        ArrayList list = new ArrayList();
        if (allSources.size() > 0) {
            ArrayList source = allSources;
            list.addAll(source);
        }
        return list;
    }

    public final String getLastConfig() {
        String value = lastConfig;
        String fallback = value != null ? value : "";
        return fallback;
    }
}
