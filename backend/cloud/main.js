// Parse Server's PostgreSQL adapter cannot match an array field against one value (the "array
// contains" that MongoDB gives whereEqualTo), which the app's groups query asks of
// Groups.members: ask for the arrays that hold all of that one value instead.
Parse.Cloud.beforeFind('Groups', (request) => {
  const where = request.query._where;
  if (typeof where.members === 'string') {
    where.members = { $all: [where.members] };
  }
});
