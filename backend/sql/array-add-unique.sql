-- Parse's AddUnique appends the values that the array lacks, keeping the order of both (as it
-- does on MongoDB); the function Parse Server's PostgreSQL adapter installs sorts them through
-- DISTINCT instead, which reorders the app's recentChats. backend/start.sh installs this one
-- after Parse Server has started.
CREATE OR REPLACE FUNCTION array_add_unique("array" jsonb, "values" jsonb)
  RETURNS jsonb
  LANGUAGE sql
  IMMUTABLE
  STRICT
AS $function$
  SELECT COALESCE(jsonb_agg(element ORDER BY position), '[]'::jsonb)
  FROM (SELECT element, min(position) AS position
        FROM (SELECT element, position FROM jsonb_array_elements("array") WITH ORDINALITY AS a(element, position)
              UNION ALL
              SELECT element, position + jsonb_array_length("array")
              FROM jsonb_array_elements("values") WITH ORDINALITY AS v(element, position)) AS joined
        GROUP BY element) AS unique_elements;
$function$;
